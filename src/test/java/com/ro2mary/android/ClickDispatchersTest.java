/*
 * Taps DialogClickListener and ClickRouter targets across the app's screens, its dialogs and
 * bundled SDK views. It then checks the resulting navigation, dialog, toast, backend record or
 * finished activity. Every test starts from a reset ordering backend, an empty app config, a
 * menu-only concept and customer u1 loaded into the feature flags. The d and r helpers wrap a
 * target and case number in the matching listener and hand it to tap. Screens are reached as
 * started activities or as navigation destinations, and the looper is idled where results are
 * posted.
 */
package com.ro2mary.android;

import static com.ro2mary.android.J2Test.start;
import static com.ro2mary.android.ViewClickListenerTest.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.ixravel.account.views.*;
import com.ixravel.auth.views.*;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.concepts.views.ConceptsActivity;
import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.history.views.*;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.payment.views.*;
import com.ixravel.solosdk.api.models.objects.*;
import com.ixravel.summary.OrderSummaryActivity;
import com.ixravel.verification.views.VerifyCodeDialogFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.TimeZone;

import backend.OrderingBackend;
import cards.SavedCardDialogHost;
import core.AppConfig;
import ui.actions.DialogClickListener;
import ui.listeners.ClickRouter;
import utils.FeatureFlags;

// ui.actions.DialogClickListener (d) and ui.listeners.ClickRouter (r), whose targets overlap.
@RunWith(RobolectricTestRunner.class)
public class ClickDispatchersTest {
    @Before
    public void reset() {
        OrderingBackend.reset();
        AppConfig.getInstance().clear();
        // A menu-only concept at first.
        AppConfig.getInstance().setConcept(OrderingBackend.get().getConcepts().get(1));
        FeatureFlags.getInstance().update(OrderingBackend.get().getCustomer("u1"));
    }

    static void d(Object target, int id) {
        tap(new DialogClickListener(target, id));
    }

    static void r(Object target, int kind) {
        tap(new ClickRouter(target, kind));
    }

    /**
     * Each call starts a new BaseActivity, and commitNow attaches the fragment and its view before
     * it is returned.
     */
    static <T extends Fragment> T add(T fragment) {
        start(BaseActivity.class).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Reads the most recent dialog, so a dialog must already have been shown in the test.
     */
    static boolean loading() {
        return ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void profileWithAddresses() {
        var account = start(AccountActivity.class);
        d(account, 0);
        var intent = shadowOf(account).getNextStartedActivity();
        // Case 0 on the account screen shows the loading dialog and opens EditProfileActivity,
        // carrying the saved locations.
        assertTrue(loading() && intent.getComponent().getClassName().endsWith("EditProfileActivity"));
        // The trailing 8 is View.GONE for the select view, while the address text shows the saved
        // address.
        assertEquals("[12 Nile St, Cairo]12 Nile St, Cairo8", "" + intent.getSerializableExtra("locations") + ((android.widget.TextView) account.findViewById(R.id.address)).getText() + account.findViewById(R.id.select).getVisibility());
        var profile = start(EditProfileActivity.class);
        r(account, 3);
        d(profile, 1);
        // ClickRouter case 3 on the account screen and DialogClickListener case 1 on the profile
        // must each finish their activity.
        assertTrue(account.isFinishing() && profile.isFinishing());
    }

    @Test
    public void signInsAndTheCode() {
        var auth = start(AuthActivity.class).getSupportFragmentManager().getFragments();
        // The auth screen's fragment list holds the guest form at index 2 and the login form at
        // index 0.
        var guest = (GuestFragment) auth.get(2);
        GoogleSignIn.signedInAccount = "a";
        d(guest, 2);
        // Case 2 clears the Google account and starts the next activity behind a loading dialog.
        assertTrue(loading() && GoogleSignIn.signedInAccount == null && shadowOf(guest.requireActivity()).getNextStartedActivity() != null);
        guest.binding.getNameInput().setText(" Sara ");
        // The padded name and the Arabic-Indic digits are stored trimmed and in ASCII digits,
        // which the last assertion shows as "+2010 EG" after the name.
        guest.binding.getPhoneInput().setText(" \u0661\u0660 ");
        r(guest, 5);
        assertTrue(!loading() && guest.requireActivity().isFinishing());
        var login = (GuestLoginFragment) auth.get(0);
        var b = login.getBinding();
        b.getPhoneNumber().setText("1001234567");
        b.getPasswordInput().setText(" secret1 ");
        b.getEmailInput().setText("sara@example.com");
        // The country code is tried without a plus, with a plus, and as null for an email login.
        // The flags are cleared each round, so each pass proves its own login.
        for (var code : new String[]{"20", "+20", null}) {
            login.countryCode = code;
            login.loginOption = code == null ? LoginOption.EMAIL : LoginOption.MOBILE_NUMBER;
            FeatureFlags.getInstance().update(null);
            r(login, 6);
            assertTrue(FeatureFlags.getInstance().isUserLoggedIn());
        }
        b.getPasswordInput().setText("wrong");
        // The same fields with a bad password make the login fail and show the error toast.
        r(login, 6);
        assertEquals("Wrong login or password", ShadowToast.getTextOfLatestToast());
        var verify = show(guest.getChildFragmentManager(), new VerifyCodeDialogFragment());
        verify.phoneNumberPrefix.setText(" +1 ");
        verify.phoneNumber.setText("5+5 ");
        d(verify, 15);
        // The prefix loses its spaces and plus while the number keeps its inner plus, giving
        // "15+5". The code is sent by SMS to the digits only, 155.
        assertEquals("[Sara +2010 EG] 15+5 [sms 155]", OrderingBackend.get().getGuests() + " " + verify.fullPhoneNumber + " " + OrderingBackend.get().getCodesSent());
    }

    @Test
    public void menuOnlyCartAndSearch() {
        var concepts = start(ConceptsActivity.class);
        var menu = (NewMenuFragment) screen(R.id.nav_menu);
        var host = shadowOf(menu.requireActivity());
        d(menu, 10);
        // With the menu-only concept and nothing selected, case 10 on the menu opens no activity.
        assertNull(host.getNextStartedActivity());
        concepts.getConceptAdapter().selectedConcept = concepts.getConceptAdapter().getItem(0);
        d(concepts, 4);
        d(menu, 10);
        var cart = host.getNextStartedActivity();
        // After a concept is chosen through case 4, case 10 opens the cart tab with no branch
        // preselected.
        assertTrue(cart.getIntExtra("navigation", 0) == R.id.nav_cart && !cart.getBooleanExtra("isBranchPreselected", true));
        var m = menu.binding;
        m.searchButton.performClick();
        // Visibilities are 0, 4 or 8, so a sum equal to VISIBLE (0) means both views are visible.
        assertEquals(View.VISIBLE, m.searchBar.getVisibility() + m.searchInput.getVisibility());
        m.searchInput.setText("z");
        m.searchButton.performClick();
        // 3 is EditorInfo.IME_ACTION_SEARCH; the search text stays "z" after it.
        m.searchInput.onEditorAction(3);
        assertEquals("z", "" + m.searchInput.getText());
        m.clearSearchButton.performClick();
        // Clearing empties the input and the list shows all 5 items again, so the expected string
        // is "" followed by 5.
        assertEquals("5", m.searchInput.getText() + "" + m.menuList.getAdapter().getItemCount());
    }

    @Test
    public void curbsideArrival() {
        // A detached fragment inflated without a container. Its submit click still records an
        // arrival, whose phone is stored as "20 1".
        var detached = new CurbsideFragment();
        detached.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);
        detached.binding.phoneInput.setText(" +20 1 ");
        detached.binding.submitButton.performClick();
        var nav = NavigationActivityTest.start(new Intent());
        nav.navController.navigate(R.id.nav_order, new Intent().putExtra("order_id", "o1").getExtras());
        idleMainLooper();
        ((ViewGroup) J2Test.shown(nav).requireView()).getChildAt(3).performClick(); // arrived
        idleMainLooper();
        CurbsideFragment curbside = J2Test.shown(nav);
        curbside.binding.phoneInput.setText("+20 100");
        click(curbside, 5);
        assertFalse(loading());
        curbside.binding.vehicleInput.performClick();
        var dialog = (com.ixravel.curbside.dialog.CurbsideDialogFragment) curbside.getChildFragmentManager().getFragments().get(0);
        dialog.input.setText("   ");
        click(dialog, 6);
        dialog.input.setText(" B12 ");
        click(dialog, 6);
        idleMainLooper();
        // After the padded entry, the input shows " B12 " exactly as typed and the dialog is gone.
        // The arrival sent by the keyboard action below stores the vehicle trimmed.
        var out = curbside.binding.vehicleInput.getText() + "" + dialog.isAdded() + OrderingBackend.get().getArrivals().size();
        curbside.binding.phoneInput.onEditorAction(6); // the keyboard's action: ClickRouter 10
        for (var a : OrderingBackend.get().getArrivals()) out += a.orderId + a.store + a.orderType + a.vehicle + a.phone + ",";
        // There are three arrivals: the detached one, the one from case 5 with phone "20 100", and
        // the keyboard one with vehicle B12. The two from the order screen carry order o1, store 7
        // and pickup.
        assertEquals(" B12 false2nullnullnull20 1,o17pickup20 100,o17pickupB1220 100,", out);
    }

    @Test
    public void ordersAndDiscount() {
        var orders = (OrdersFragment) screen(R.id.nav_orders);
        ((BaseActivity) orders.requireActivity()).showLoadingDialog();
        // Case 7 on the orders list hides the loading dialog shown just before.
        d(orders, 7);
        assertFalse(loading());
        var order = new OrderFragment();
        order.setArguments(new Intent().putExtra("order_id", "o1").getExtras());
        r(add(order), 11);
        // With the menu-only concept, case 11 on an order only shows a toast.
        assertNotNull(ShadowToast.getLatestToast());
        AppConfig.getInstance().setConcept(new Concept());
        r(order, 11);
        // With a full concept, the same case leaves the orders list at [o1] and the cart count at
        // 3.
        assertEquals("[o1]3", orders.ordersPresenter.orders + "" + OrderingBackend.get().getCartCount());
        click(order, 9);
        idleMainLooper();
        // Case 9 opens the cancel dialog, and confirming it removes order o1 from the backend.
        order.orderDialog.requireView().findViewById(R.id.btn_cancel).performClick();
        assertNull(OrderingBackend.get().getOrder("o1"));
        var cart = (CartFragment) screen(R.id.nav_cart);
        r(cart, 8);
        // With no discount chosen, case 8 leaves the applying flag off.
        assertFalse(cart.isApplyingDiscount);
        for (int i = 0; i < 2; i++) {
            ((ViewGroup) cart.requireView().findViewById(R.id.discounts)).getChildAt(i).performClick();
            r(cart, 8);
        }
        // The first discount applies straight away. Applying the second one asks first, so cp1
        // stays until the dialog's positive button (button1) is pressed.
        assertEquals("cp1", AppConfig.getInstance().getAppliedDiscount().getId());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idleMainLooper();
        assertEquals("cp2", AppConfig.getInstance().getAppliedDiscount().getId());
    }

    @Test
    public void toolbarAction() {
        var nav = NavigationActivityTest.start(new Intent());
        var out = "";
        // Each destination id is set as current before the toolbar tap. The result is "h" when the
        // tap lands on home, else the isBranchPreselected argument as 1 or 0.
        for (int id : new int[]{R.id.nav_home, 0, R.id.nav_digital_coupon, R.id.nav_digital_coupons, R.id.nav_favorites, R.id.nav_home, R.id.nav_menu, R.id.nav_menu_item, R.id.nav_popular_now}) {
            nav.setCurrentNavigationId(id);
            nav.binding.mainToolbar.tvMenu.performClick();
            idleMainLooper();
            var entry = nav.navController.getCurrentBackStackEntry();
            out += entry.getDestination().getId() == R.id.nav_home ? "h" : entry.getArguments().getBoolean("isBranchPreselected") ? 1 : 0;
            // Only the first round keeps the menu-only concept from setUp; later rounds use a
            // fresh Concept.
            AppConfig.getInstance().setConcept(new Concept());
        }
        // The first two taps land on home. After that, both coupon destinations pass false, and
        // favorites, home, menu, menu item and popular pass true.
        assertEquals("hh0011111", out);
    }

    @Test
    public void savedCard() {
        var activity = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("amount", "9")).setup().get();
        // The saved-card view's click listener is a DialogClickListener whose target is the dialog
        // host, so the test reaches the host through it.
        var host = (SavedCardDialogHost) ((DialogClickListener) shadowOf(activity.savedCardsDialog.<View>findViewById(R.id.card)).getOnClickListener()).target;
        var card = host.selectedCard;
        host.selectedCard = null;
        d(host, 12);
        host.editMode = true;
        host.selectedCard = card;
        d(host, 12);
        // Neither a missing card nor the first tap in edit mode opens the card dialog.
        assertNull(activity.cardDialog);
        d(host, 12);
        activity.getSupportFragmentManager().executePendingTransactions();
        // The next tap opens a non-cancelable card dialog that holds the selected card.
        assertTrue(activity.cardDialog.isAdded() && !activity.cardDialog.isCancelable() && activity.cardDialog.card == card);
        var v = (ViewGroup) activity.cardDialog.requireView();
        v.getChildAt(1).performClick(); // Pay
        var pay = shadowOf(activity).getNextStartedActivity();
        // Pay starts the payment activity with amount "9" and the card label. The loading dialog
        // keeps showing until a result comes back.
        assertEquals("Visa 4242 9 Visa 4242 true", ((android.widget.TextView) v.getChildAt(0)).getText() + " " + pay.getStringExtra("amount") + " " + pay.getStringExtra("card") + " " + loading());
        // Result code 0 is Activity.RESULT_CANCELED.
        shadowOf(activity).receiveResult(pay, 0, null);
        v.getChildAt(2).performClick(); // Close
        activity.getSupportFragmentManager().executePendingTransactions();
        // Close removes the card dialog, and the loading dialog is gone as well.
        assertFalse(loading() || activity.cardDialog.isAdded());
    }

    @Test
    public void placeOrder() {
        var zone = TimeZone.getDefault();
        // The scheduled time is read in GMT+2. The zone is restored before the assertion, so a
        // failure cannot leave it changed for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+2"));
        var later = start(OrderSummaryActivity.class);
        d(later, 14);
        later.isScheduled = true;
        later.scheduledTime = "2099-01-02 3:04 PM";
        d(later, 14);
        TimeZone.setDefault(zone);
        // 3:04 PM that day at GMT+2 is 15:04 local time, stored as 13:04, two hours earlier.
        assertEquals("2099-01-02 13:04", OrderingBackend.get().getOrder("o3").time);
        later.scheduledTime = "soon";
        d(later, 14);
        assertFalse(loading());
        // An unparseable time hides the loading dialog and shows a toast that mentions 15 minutes.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(" 15 min"));
    }

    @Test
    public void dismissBackAndSdkClicks() {
        var login = add(new LoginFormFragment());
        d(login, 3);
        // Case 3 opens the forgot-password dialog with the form's own presenter.
        assertSame(login.authPresenter, login.forgotPasswordDialog.presenter);
        var a = start(BaseActivity.class);
        var fm = a.getSupportFragmentManager();
        var dialogs = new androidx.fragment.app.DialogFragment[]{new com.ixravel.loyalty.LearnPointsDialog(),
                new com.ixravel.subscription.subhome.views.NutritionFactsDialogFragment(), new common.BottomSheetFragment(),
                new com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment(), new VerifyCodeDialogFragment()};
        // Positive kinds are DialogClickListener cases and negative ones are ClickRouter cases
        // taken by absolute value. Each must leave its dialog removed.
        int[] kinds = {8, 13, -7, -17, -19};
        for (int i = 0; i < 5; i++) {
            show(fm, dialogs[i]);
            if (kinds[i] > 0) d(dialogs[i], kinds[i]); else r(dialogs[i], -kinds[i]);
            fm.executePendingTransactions();
            assertFalse(dialogs[i].isAdded());
        }
        var otp = new company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog(a);
        otp.show();
        new DialogClickListener(otp, 16).onClick(null);
        assertFalse(otp.isShowing());
        var group = new company.tap.gosellapi.internal.viewholders.GroupViewHolder(new View(a));
        // The group view holder is tapped through both listeners, once with a null view and once
        // with the decor view.
        new DialogClickListener(group, 99).onClick(null);
        new ClickRouter(group, 99).onClick(a.getWindow().getDecorView());
        var widget = new com.moneyhash.sdk.android.widgets.PaymentDetailsWidget(a);
        new ClickRouter(widget, 1).onClick(widget);
        assertTrue(group.itemView.isSelected() && group.itemView.isActivated() && widget.isSelected());
        var picker = start(OrderSummaryActivity.class).getDatePicker();
        // ClickRouter case 4 shows the date picker.
        r(picker, 4);
        assertTrue(picker.isShowing());
        Class<?>[] closing = {ConceptsActivity.class, OrderSummaryActivity.class, company.tap.gosellapi.internal.activities.AsynchronousPaymentActivity.class,
                company.tap.gosellapi.internal.activities.GoSellPaymentActivity.class, com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity.class};
        int[] back = {9, 18, 20, 21, 2};
        for (int i = 0; i < 5; i++) {
            var screen = start((Class<? extends android.app.Activity>) closing[i]);
            // The first two screens go through tap. The SDK activities get onClick directly, with
            // an unrelated view as the argument, and every screen must finish.
            if (i < 2) r(screen, back[i]); else new ClickRouter(screen, back[i]).onClick(widget);
            assertTrue(screen.isFinishing());
        }
        var nav = NavigationActivityTest.start(new Intent());
        nav.navController.navigate(R.id.nav_orders);
        idleMainLooper();
        r(J2Test.shown(nav), 12);
        // Case 12 on the orders destination navigates to home.
        assertEquals(R.id.nav_home, nav.navController.getCurrentDestination().getId());
    }
}
