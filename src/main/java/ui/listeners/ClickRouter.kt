/*
 * Routes every click to one screen action chosen by the integer `kind`, casting `target` to the
 * type that branch expects and calling into that screen's presenter, binding or navigation. The
 * pairing of `kind` and `target` is never checked when the router is built. A mismatched pair only
 * fails on click, when the cast throws `ClassCastException`. The router keeps no state beyond its
 * two constructor values. Several branches read the `AppConfig` and `FeatureFlags` singletons
 * afresh on each click, so their current values decide what happens.
 */
package ui.listeners

import android.app.DatePickerDialog
import android.view.View
import com.moneyhash.sdk.android.widgets.PaymentDetailsWidget
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity
import com.ro2mary.android.R
import com.ixravel.account.views.AccountActivity
import com.ixravel.auth.views.GuestFragment
import com.ixravel.auth.views.GuestLoginFragment
import com.ixravel.base.BaseActivity
import com.ixravel.concepts.views.ConceptsActivity
import com.ixravel.curbside.CurbsideFragment
import com.ixravel.firebase.FirebaseService
import com.ixravel.history.views.OrderFragment
import com.ixravel.history.views.OrdersFragment
import com.ixravel.main.NavigationActivity
import com.ixravel.menu.views.MenuItemFragment
import com.ixravel.newmenu.views.NewMenuFragment
import com.ixravel.solosdk.api.models.objects.LoginOption
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment
import com.ixravel.summary.OrderSummaryActivity
import com.ixravel.verification.views.VerifyCodeDialogFragment
import company.tap.gosellapi.internal.activities.AsynchronousPaymentActivity
import company.tap.gosellapi.internal.activities.GoSellPaymentActivity
import company.tap.gosellapi.internal.viewholders.GroupViewHolder
import home.HomeDirections
import home.MenuDirections
import home.PopularNowDirections
import menuitem.MenuItemDirections
import screens.DigitalCouponDirections
import screens.DigitalCouponsDirections
import app.ui.FavoritesDirections
import androidx.navigation.fragment.NavHostFragment
import core.AppConfig
import core.fix
import utils.FeatureFlags
import util.StringUtil
import util.NavigationHelper
import common.BottomSheetFragment
import ui.actions.DialogDismissListener
import com.ixravel.cart.views.CartDiscountListener
import com.ixravel.cart.views.CartFragment
import confirmation.ConfirmationDialogFragment

/**
 * Shared click listener; [kind] selects which screen action runs on [target].
 */
class ClickRouter(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Kinds 1, 2, 20, 21 and the else branch pass both the target and the clicked view to static
     * members of the target's class; the other kinds ignore `v`.
     */
    override fun onClick(v: View) {
        when (kind) {
            // `onClear` runs only when `editText` is non-null, and only after its text has been
            // cleared.
            0 -> with(target as SearchInputHolder) {
                editText?.let {
                    it.text?.clear()
                    onClear()
                }
            }
            1 -> PaymentDetailsWidget.b(target as PaymentDetailsWidget, v)
            2 -> ImagePickerActivity.E2(target as ImagePickerActivity, v)
            3 -> (target as AccountActivity).onBackPressed()
            4 -> (target as DatePickerDialog).show()
            // The loading dialog appears only while the fragment is attached, and the host
            // activity must be a `BaseActivity`. Trimming with `it <= ' '` drops spaces and
            // control characters at both ends. For example, with `country` "+20" and phone text "
            // 1001 ", the string "+201001" goes through `StringUtil.toEnglish`. `nameInput` must
            // be non-null here.
            5 -> with(target as GuestFragment) {
                activity?.let { (it as BaseActivity).showLoadingDialog() }
                authPresenter.continueAsGuest(
                    binding.nameInput!!.text.toString().trim { it <= ' ' },
                    StringUtil.toEnglish(country + binding.phoneInput.text.toString().trim { it <= ' ' }),
                    countryCode,
                )
            }
            6 -> with(target as GuestLoginFragment) {
                // For mobile login, a "+" is added only when missing, so "20" and "+20" both
                // become "+20". That string then goes through `fix()`, the phone text is appended,
                // and the result passes through `toEnglish`. Email login sends -1 in place of a
                // country id.
                if (loginOption == LoginOption.MOBILE_NUMBER) {
                    presenter!!.login(
                        StringUtil.toEnglish((countryCode.takeIf { it.startsWith("+") } ?: "+$countryCode").fix() + binding.phoneNumber.text),
                        binding.passwordInput.text.toString().trim { it <= ' ' },
                        countryId,
                    )
                } else {
                    presenter!!.login(
                        binding.emailInput.text.toString().trim { it <= ' ' },
                        binding.passwordInput.text.toString().trim { it <= ' ' },
                        -1,
                    )
                }
            }
            7 -> (target as BottomSheetFragment).dismiss()
            8 -> with(target as CartFragment) {
                // A `discountId` of -1 means no discount is selected. In that case the click does
                // nothing and `isApplyingDiscount` keeps its previous value.
                if (selectedDiscount.discountId == -1) return@with
                isApplyingDiscount = true
                // When a discount is already applied, the user must confirm the replacement: "yes"
                // is handled by `CartDiscountListener(this)` and "no" by `DialogDismissListener`.
                // Otherwise the discount is applied at once. Any exception raised while showing
                // the prompt is printed and not rethrown, and `isApplyingDiscount` stays true.
                if (AppConfig.getInstance().getAppliedDiscount() != null) {
                    try {
                        (activity as NavigationActivity?)?.showPromptAlertDialog(
                            "",
                            AppConfig.getInstance().translate("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed"),
                            AppConfig.getInstance().getText("yes_caps"),
                            CartDiscountListener(this),
                            AppConfig.getInstance().getText("no_caps"),
                            DialogDismissListener.INSTANCE,
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else cartPresenter.applyDiscount(false, selectedDiscount.discountId)
            }
            9 -> (target as ConceptsActivity).onBackPressed()
            10 -> with(target as CurbsideFragment) { submit() }
            11 -> with(target as OrderFragment) {
                // Reordering is blocked in menu-only mode. The loading dialog uses a safe cast
                // here, so a host that is not a `BaseActivity` just skips it and the reorder still
                // runs.
                if (AppConfig.getInstance().getConcept().attributes.menuOnly)
                    FirebaseService.showMessage(AppConfig.getInstance().translate("menu_only_message", "Sorry, ordering is not available at the moment"), binding.contentView!!.context)
                else {
                    (activity as? BaseActivity)?.showLoadingDialog()
                    ordersPresenter.reorder()
                }
            }
            12 -> NavHostFragment.findNavController(target as OrdersFragment).navigateUp()
            13 -> with(target as NavigationActivity) {
                // Nothing happens in menu-only mode, or when the current destination is not one of
                // the seven listed.
                if (AppConfig.getInstance().getConcept().attributes.menuOnly) return@with
                val nav = when (currentNavigationId) {
                    // The two coupon destinations always receive false, while the others receive
                    // the current login state.
                    R.id.nav_digital_coupon -> DigitalCouponDirections(false)
                    R.id.nav_digital_coupons -> DigitalCouponsDirections(false)
                    R.id.nav_favorites -> FavoritesDirections(FeatureFlags.getInstance().isUserLoggedIn())
                    R.id.nav_home -> HomeDirections(FeatureFlags.getInstance().isUserLoggedIn())
                    R.id.nav_menu -> MenuDirections(FeatureFlags.getInstance().isUserLoggedIn())
                    R.id.nav_menu_item -> MenuItemDirections(FeatureFlags.getInstance().isUserLoggedIn())
                    R.id.nav_popular_now -> PopularNowDirections(FeatureFlags.getInstance().isUserLoggedIn())
                    else -> return@with
                }
                NavigationHelper.navigate(navController, nav)
            }
            14 -> with(target as MenuItemFragment) { menuPresenter.addToCart(false) }
            15 -> with(target as NewMenuFragment) {
                // This guard turns repeat taps into no-ops while the search bar is already
                // showing. The text is cleared before the bar becomes visible.
                if (binding.searchBar.visibility == View.VISIBLE) return@with
                binding.searchInput.setText("")
                binding.searchBar.visibility = View.VISIBLE
                binding.searchInput.visibility = View.VISIBLE
                binding.appBarLayout.setExpanded(false, true)
                // The starting width passed to the animation is the measured width of the search
                // button's parent view.
                animateSearchBarWidth((binding.searchButton.parent as View).measuredWidth, true)
                fadeView(true)
            }
            16 -> with(target as ConfirmationDialogFragment) {
                // The dialog is dismissed before the listener is notified, and a state-loss
                // dismissal also works after state has been saved.
                dismissAllowingStateLoss()
                listener.onConfirmed()
            }
            // `dialog` may be null here, whereas kind 19 uses `requireDialog()`, which throws when
            // there is no dialog.
            17 -> with(target as FilterOptionsDialogFragment) { onDismiss(dialog) }
            18 -> (target as OrderSummaryActivity).onBackPressed()
            19 -> with(target as VerifyCodeDialogFragment) { onDismiss(requireDialog()) }
            20 -> AsynchronousPaymentActivity.a2(target as AsynchronousPaymentActivity, v)
            // Every `kind` outside 0 to 21, including negative values, lands here and must be
            // paired with a `GroupViewHolder` target.
            21 -> GoSellPaymentActivity.w2(target as GoSellPaymentActivity, v)
            else -> GroupViewHolder.E(target as GroupViewHolder, v)
        }
    }
}
