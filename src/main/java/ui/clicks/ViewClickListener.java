/*
 * Runs one action on target for a click, chosen by actionId. Each branch casts target to its own
 * type, so the object and id given to the constructor must match. Many branches close a dialog or
 * screen, or pass the click on to a listener or activity. The longer branches toggle password
 * masking while keeping the cursor, request camera and then media permissions before picking an
 * image, and collapse the menu search bar.
 */
package ui.clicks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.nguyenhoanglam.imagepicker.helper.DeviceHelper;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.ro2mary.android.R;
import com.ixravel.account.views.ChangePasswordActivity;
import com.ixravel.country.ConfirmConceptSelectionDialog;
import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.curbside.dialog.CurbsideDialogFragment;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.CancelOrderDialog;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.payment.views.PaymentActivityCallbacks;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;

import databinding.NewMenuBinding;

import ui.listeners.SearchBarHolder;

import confirmation.ConfirmationDialogFragment;

import cards.SavedCardDialogHost;

/**
 * Dispatches view clicks to the screen selected by actionId.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Cases run from 1 to 16, so 0 or any other value reaches the
     * default branch.
     */
    public final int actionId;
    /**
     * Object the selected branch acts on. It must have the type that branch casts to.
     */
    public final Object target;

    public ViewClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View viewClicked) {

        switch (this.actionId) {
            case (1): {
                // Toggle password visibility while keeping the cursor position
                SearchBarHolder holder = (SearchBarHolder) this.target;
                EditText editText = holder.editText;
                if (editText != null) {
                    // The cursor offset is saved because changing the transformation method resets
                    // the selection. It is restored only when non-negative, since getSelectionEnd
                    // returns -1 when there is no cursor.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = holder.editText;
                    // Masked text becomes plain, and anything else, including no transformation at
                    // all, becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.editText.setTransformationMethod(null);
                    } else {
                        holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        holder.editText.setSelection(selectionEnd);
                    }
                    holder.refreshIcon();
                }
                break;
            }
            case (2):
                ImagePickerActivity.n2((ImagePickerActivity) this.target, viewClicked);
                break;
            case (3):
                ((ChangePasswordActivity) this.target).onBackPressed();
                break;
            case (4):
                ConfirmConceptSelectionDialog.onConfirmClick((ConfirmConceptSelectionDialog) this.target, viewClicked);
                break;
            case (5):
                ((CurbsideFragment) this.target).submit();
                break;
            case (6): {
                CurbsideDialogFragment dialog = (CurbsideDialogFragment) this.target;
                // Blank or whitespace-only input is ignored. Otherwise the untrimmed text is
                // submitted, with null as the first argument.
                if (!dialog.input.getText().toString().trim().isEmpty()) {
                    dialog.listener.onSubmit(null, dialog.input.getText().toString());
                }
                break;
            }
            case (7): {
                // Ask for the camera permission first, then for access to images
                FeedbackActivity activity = (FeedbackActivity) this.target;
                int sdkInt = Build.VERSION.SDK_INT;
                String permission = "android.permission.CAMERA";
                ActivityResultLauncher<String> launcher;
                // Below API 23 the first test fails, so the camera launcher is used there. From
                // API 23 on, a granted camera permission moves on to the media permission, picked
                // by DeviceHelper.isMinSdk33().
                if (sdkInt >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    if (DeviceHelper.INSTANCE.isMinSdk33()) {
                        permission = "android.permission.READ_MEDIA_IMAGES";
                    } else {
                        permission = "android.permission.READ_EXTERNAL_STORAGE";
                    }
                    // With both permissions granted, the picker opens at once and nothing is
                    // launched.
                    if (sdkInt >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        activity.pickImage();
                        break;
                    }
                    // Only the missing permission is requested. The media launcher gets the media
                    // permission, while the camera launcher gets CAMERA, because permission keeps
                    // its initial value on that path.
                    launcher = activity.mediaPermissionLauncher;
                } else {
                    launcher = activity.cameraPermissionLauncher;
                }
                launcher.launch(permission);
                break;
            }
            case (8): {
                CancelOrderDialog dialog = (CancelOrderDialog) this.target;
                // The dialog is dismissed before its callback is read. A null callback raises an
                // Error only after the dialog is already closed.
                dialog.dismiss();
                CancelOrderDialog.OnAction onAction = dialog.getCallback();
                if (onAction == null) {
                    throw new Error("onAction should not be null");
                }
                onAction.onBack();
                break;
            }
            case (9): {
                OrderFragment fragment = (OrderFragment) this.target;
                // Any dialog already held in orderDialog is dismissed first. A new
                // CancelOrderDialog then replaces it in that field and is shown with no tag.
                DialogFragment dialog = fragment.orderDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                (fragment.orderDialog = new CancelOrderDialog()).show(fragment.getChildFragmentManager(), null);
                break;
            }
            case (10):
                ((NavigationActivity) this.target).onBackPressed();
                break;
            case (11): {
                NewMenuFragment fragment = (NewMenuFragment) this.target;
                NewMenuBinding binding = fragment.binding;
                // The click does nothing unless the search bar is visible.
                if (binding.searchBar.getVisibility() == View.VISIBLE) {
                    fragment.setToolbarVisible(true);
                    fragment.binding.closeSearchButton.setVisibility(View.GONE);
                    fragment.binding.clearSearchButton.setVisibility(View.GONE);
                    fragment.binding.searchButton.setVisibility(View.VISIBLE);
                    // A submitted search keeps the bar and its text in place. Only an unsubmitted
                    // one is hidden, taken out of search mode, shrunk to its start width and
                    // emptied.
                    if (!fragment.isSearchSubmitted) {
                        fragment.binding.appBarLayout.setExpanded(true, true);
                        fragment.binding.searchBar.setVisibility(View.GONE);
                        fragment.binding.searchInput.setVisibility(View.GONE);
                        fragment.setSearchMode(false);
                        // Exceptions from the width animation are printed and ignored, so the
                        // input is still cleared afterwards.
                        try {
                            Context activity = fragment.getActivity();
                            if (activity != null) {
                                fragment.animateSearchBarWidth(
                                        activity.getResources().getDimensionPixelSize(R.dimen.search_bar_start_width),
                                        false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fragment.binding.searchInput.setText("");
                    }
                    // The list refresh and the reset of isSearchSubmitted happen in both paths.
                    // The next click on a visible bar therefore takes the unsubmitted path.
                    fragment.updateMenuItems(false, true);
                    fragment.isSearchSubmitted = false;
                }
                break;
            }
            case (12): {
                ConfirmationDialogFragment dialog = (ConfirmationDialogFragment) this.target;
                // dismissAllowingStateLoss lets the dismissal go through even after the host's
                // state has been saved. The listener is told only after the dialog is closed.
                dialog.dismissAllowingStateLoss();
                dialog.listener.onConfirmed();
                break;
            }
            case (13): {
                // The host's listener must be a PaymentActivityCallbacks. The saved-cards dialog
                // is closed before paying with a new card, using the callbacks' value.
                PaymentActivityCallbacks activity = (PaymentActivityCallbacks) (((SavedCardDialogHost) this.target).listener);
                activity.activity.savedCardsDialog.dismiss();
                activity.activity.payWithNewCard(activity.value);
                break;
            }
            case (14):
                ((PreMadeStep1Activity) this.target).finish();
                break;
            case (15): {
                FilterOptionsDialogFragment dialog = (FilterOptionsDialogFragment) this.target;
                dialog.onDismiss(dialog.getDialog());
                break;
            }
            case (16): {
                VerifyCodeDialogFragment dialog = (VerifyCodeDialogFragment) this.target;
                // requireDialog throws IllegalStateException if the fragment has no dialog, so
                // onDismiss never receives null here.
                dialog.onDismiss(dialog.requireDialog());
                break;
            }
            default:
                // Every actionId without its own case, 0 included, reaches this branch. Target
                // must then be the payment activity type cast below, and the clicked view is
                // passed on with it.
                GoSellPaymentActivity.h2(
                        (GoSellPaymentActivity) this.target, viewClicked);
                break;
        }
    }
}
