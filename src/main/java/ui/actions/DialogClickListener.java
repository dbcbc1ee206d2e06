/*
 * Handles a click by running the action picked by actionId against target, an object whose type
 * depends on that action. Each case casts target to the type it needs, so the constructor must
 * receive a matching pair or the click fails with ClassCastException. Several branches show a
 * loading dialog before handing off to a presenter, an activity launch or a sign-in flow whose
 * result arrives elsewhere. Other branches only dismiss a dialog or go back. The order-summary
 * branch builds or parses a timestamp before placing or validating an order.
 */
package ui.actions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ro2mary.android.R;
import com.ixravel.account.views.AccountActivity;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.auth.views.ForgotPasswordDialogFragment;
import com.ixravel.auth.views.GuestFragment;
import com.ixravel.auth.views.LoginFormFragment;
import com.ixravel.base.BaseActivity;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.digitalcoupons.views.DigitalCouponFragment;
import com.ixravel.history.views.OrdersFragment;
import com.ixravel.loyalty.LearnPointsDialog;
import com.ixravel.main.NavigationActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.payment.views.PaymentActivityCallbacks;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.ixravel.subscription.subhome.views.NutritionFactsDialogFragment;
import com.ixravel.summary.OrderSummaryActivity;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;
import company.tap.gosellapi.internal.viewholders.GroupViewHolder;

import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import core.AppConfig;
import utils.ContactEncoder;

import auth.AuthPresenter;

import curbside.CurbsideNavigator;

import coupons.DigitalCouponPresenter;

import couponprompts.CouponDiscountCallback;

import orders.OrdersPresenter;

import presenter.MenuItemPresenter;

import cards.SavedCardDialogFragment;
import cards.SavedCardDialogHost;

import cardpayment.SavedCardPresenter;

/**
 * Dispatches view clicks to the screen selected by actionId.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. Values 0 to 16 have their own case, and any other
     * value, negatives included, reaches the default branch.
     */
    public final int actionId;
    /**
     * Object the chosen branch acts on, for example AccountActivity for 0 or AlertDialog for 11.
     * Its runtime type must be the one that branch casts to.
     */
    public final Object target;

    public DialogClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View dialogInterface) {

        switch (this.actionId) {
            case (0): {
                // The loading dialog is shown before the profile editor starts, and the
                // presenter's locations travel in the "locations" extra.
                AccountActivity activity = (AccountActivity) this.target;
                activity.showLoadingDialog();
                Intent intent = new Intent(activity, EditProfileActivity.class);
                intent.putExtra("locations", activity.presenter.getLocations());
                activity.startActivity(intent);
                break;
            }
            case (1):
                ((EditProfileActivity) this.target).onBackPressed();
                break;
            case (2): {
                GuestFragment fragment = (GuestFragment) this.target;
                // Sign-out is issued before the sign-in intent is fetched and launched. The result
                // comes back through signInLauncher, not through this method.
                fragment.signInClient.signOut();
                FragmentActivity activity = fragment.getActivity();
                // getActivity() returns null when the fragment is detached. In that case the
                // loading dialog is skipped, but the sign-in flow still starts.
                if (activity != null) {
                    ((BaseActivity) activity).showLoadingDialog();
                }
                Intent intent = fragment.signInClient.getSignInIntent();
                fragment.signInLauncher.launch(intent);
                break;
            }
            case (3): {
                LoginFormFragment fragment = (LoginFormFragment) this.target;
                AuthPresenter presenter = fragment.authPresenter;
                // A fresh dialog is built on every click and shares the fragment's AuthPresenter.
                // It is stored in forgotPasswordDialog, replacing any earlier reference.
                ForgotPasswordDialogFragment dialog = new ForgotPasswordDialogFragment();
                dialog.presenter = presenter;
                fragment.forgotPasswordDialog = dialog;
                dialog.show(fragment.getChildFragmentManager(), "ForgotPasswordDialogFragment");
                break;
            }
            case (4): {
                ConceptsActivity activity = (ConceptsActivity) this.target;
                activity.showLoadingDialog();
                // Submits whichever concept the adapter holds as selected at the moment of the
                // click.
                activity.presenter.selectConcept(activity.conceptAdapter.selectedConcept);
                break;
            }
            case (5): {
                CurbsideFragment fragment = (CurbsideFragment) this.target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    BaseActivity.hideKeyboard(baseActivity);
                    baseActivity.showLoadingDialog();
                }
                CurbsideNavigator presenter = fragment.presenter;
                String orderId = fragment.orderId;
                String storeId = fragment.storeId;
                // The store id is converted to an Integer. For example, "12" gives 12, while a
                // non-numeric id such as "A1" or a null id gives null, and submitArrival receives
                // that value.
                Integer storeNumber = storeId != null ? StringsKt.toIntOrNull(storeId) : null;
                String orderType = fragment.orderType;
                String vehicle = fragment.binding.vehicleInput.getText().toString().trim();
                // The phone text is trimmed and then every "+" is removed, so " +123 456 " is sent
                // as "123 456". The vehicle text above is only trimmed.
                presenter.submitArrival(orderId, storeNumber, orderType, vehicle,
                        StringsKt.replace(StringsKt.trim(fragment.binding.phoneInput.getText().toString()).toString(), "+", "", false));
                break;
            }
            case (6): {
                DigitalCouponFragment fragment = (DigitalCouponFragment) this.target;
                // Any exception thrown while prompting or redeeming is printed and otherwise
                // ignored, so the click then has no visible effect.
                try {
                    BaseActivity activity = (BaseActivity) fragment.getActivity();
                    if (activity != null) {
                        // Only one discount may be applied, so ask before replacing the current one
                        if (AppConfig.getInstance().getAppliedDiscount() != null) {
                            // The prompt has an empty title. Yes hands the activity and fragment
                            // to CouponDiscountCallback, and No uses the shared
                            // DialogDismissListener instance.
                            activity.showPromptAlertDialog("",
                                    AppConfig.getInstance()
                                    .translate("one_discount_only_message",
                                    "You can only apply one discount at a time. Currently applied discount will be removed"),
                                    AppConfig.getInstance().getText("yes_caps"),
                                    new CouponDiscountCallback(activity, fragment),
                                    AppConfig.getInstance().getText("no_caps"),
                                    DialogDismissListener.INSTANCE);
                        } else {
                            // With no discount applied, redemption starts at once without a
                            // prompt.
                            activity.showLoadingDialog();
                            DigitalCouponPresenter presenter = fragment.presenter;
                            presenter.redeemCoupon();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case (7): {
                OrdersFragment fragment = (OrdersFragment) this.target;
                OrdersPresenter presenter = fragment.ordersPresenter;
                // Reloads the order list through the fragment's presenter. Unlike several other
                // branches, no loading dialog is shown first.
                presenter.reloadOrders();
                break;
            }
            case (8): {
                LearnPointsDialog dialogFragment = (LearnPointsDialog) this.target;
                Dialog dialog = dialogFragment.getDialog();
                // requireNonNull throws NullPointerException when getDialog() returns null, so
                // onDismiss is never reached with a null dialog.
                Objects.requireNonNull(dialog);
                dialogFragment.onDismiss(dialog);
                break;
            }
            case (9): {
                MenuItemFragment fragment = (MenuItemFragment) this.target;
                MenuItemPresenter presenter = fragment.menuPresenter;
                presenter.addToCart(true);
                break;
            }
            case (10): {
                NewMenuFragment fragment = (NewMenuFragment) this.target;
                // In menu-only mode the click does nothing. Otherwise it opens NavigationActivity
                // on the cart destination and passes along whether the branch was preselected.
                if (!AppConfig.getInstance().getConcept().getAttributes().getMenuOnly()) {
                    Intent intent = new Intent(fragment.getActivity(), NavigationActivity.class);
                    intent.putExtra("navigation", R.id.nav_cart);
                    MenuItemPresenter presenter = fragment.menuPresenter;
                    intent.putExtra("isBranchPreselected", presenter.isBranchPreselected());
                    Context activity = fragment.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            // Only closes the AlertDialog given as target.
            case (11):
                ((AlertDialog) this.target).dismiss();
                break;
            case (12): {
                SavedCardDialogHost item = (SavedCardDialogHost) this.target;
                // Outside edit mode, a selected card opens a non-cancelable
                // SavedCardDialogFragment for that card, and with no card selected nothing
                // happens. In edit mode the click only leaves edit mode.
                if (!item.editMode) {
                    CustomerCard type = item.selectedCard;
                    if (type != null) {
                        // The host's listener must be a PaymentActivityCallbacks. Its activity and
                        // value seed the new SavedCardPresenter.
                        PaymentActivityCallbacks callbacks = (PaymentActivityCallbacks) item.listener;
                        PaymentActivity activity = callbacks.activity;
                        String value = callbacks.value;
                        SavedCardPresenter presenter = new SavedCardPresenter(activity, type, value);
                        SavedCardDialogFragment dialog = new SavedCardDialogFragment();
                        dialog.presenter = presenter;
                        dialog.card = type;
                        // The dialog is stored on the activity first, and show is called through
                        // that same field, so both refer to the one new instance.
                        activity.cardDialog = dialog;
                        // setCancelable(false) stops back presses and outside touches from
                        // dismissing the dialog, so it closes only through its own controls.
                        dialog.setCancelable(false);
                        activity.cardDialog.show(activity.getSupportFragmentManager(), SavedCardDialogFragment.class.toString());
                    }
                } else {
                    item.exitEditMode();
                }
                break;
            }
            case (13): {
                // Dismissal goes through the fragment's own onDismiss with its current dialog, as
                // in case 8.
                NutritionFactsDialogFragment dialog = (NutritionFactsDialogFragment) this.target;
                dialog.onDismiss(dialog.getDialog());
                break;
            }
            case (14): {
                OrderSummaryActivity activity = (OrderSummaryActivity) this.target;
                activity.showLoadingDialog();
                if (!activity.isScheduled) {
                    // Immediate orders are stamped with the current UTC time
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
                    // Formatting in GMT+0 makes the string independent of the device zone. For
                    // example, 18:30 local time on a device in a UTC+3 zone is sent as 15:30.
                    format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    activity.presenter.placeOrder(false, format.format(new Date()));
                } else {
                    try {
                        Calendar now = Calendar.getInstance();
                        Calendar scheduled = Calendar.getInstance();
                        // scheduledTime must match a 12-hour pattern with an AM/PM marker, such as
                        // yyyy-MM-dd followed by "4:30 PM". It is parsed in the device's default
                        // zone, unlike the UTC stamp used for immediate orders.
                        scheduled.setTime(new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.ENGLISH).parse(activity.scheduledTime));
                        activity.presenter.validateSchedule(now, scheduled, false);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        int defaultScheduleDeliveryTime = AppConfig.getInstance().getSettings().getDefaultScheduleDeliveryTime();
                        // A configured lead time of 0 is treated as unset and replaced by 15, so
                        // the message reads "minimum of 15 min". A setting of 30 yields "30".
                        int minutes = defaultScheduleDeliveryTime == 0 ? 15 : defaultScheduleDeliveryTime;
                        activity.showErrorMessage(AppConfig.getInstance()
                                .translate("minimum_scheduled_order",
                                "Unable to process order, scheduled order is allowed minimum of (x) min from current time.")
                                .replace("(x)", "" + minutes));
                        activity.dismissDialogs();
                    }
                }
                break;
            }
            case (15): {
                VerifyCodeDialogFragment fragment = (VerifyCodeDialogFragment) this.target;
                // The prefix loses its "+" and is joined to the trimmed local number. For example,
                // "+12" and "3456" give "123456", which is both stored in fullPhoneNumber and
                // sent.
                String phone = fragment.fullPhoneNumber = fragment.phoneNumberPrefix.getText().toString().trim().replace("+", "")
                        + fragment.phoneNumber.getText().toString().trim();
                // The combined number is stripped of "+" once more before encoding. A "+" typed
                // into the local-number field is therefore removed from what is sent, though it
                // stays in fullPhoneNumber.
                fragment.presenter.sendCode(fragment.verificationType, ContactEncoder.encode(phone.trim().replace("+", "")));
                break;
            }
            case (16):
                // The dialog is passed on together with the clicked view.
                OTPFullScreenDialog.o3((OTPFullScreenDialog) this.target, dialogInterface);
                break;
            default:
                // Every actionId without its own case lands here, so target must then be of the
                // holder type cast below. The clicked view is passed on with it.
                GroupViewHolder.s((GroupViewHolder) this.target, dialogInterface);
                break;
        }
    }
}
