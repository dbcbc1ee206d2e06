/*
 * Robolectric tests that start NavigationActivity or MainActivity with an Intent whose
 * "navigation" extra picks the first screen, let the main looper run what was posted, then check
 * the NavController destination, the toolbar views and OrderingBackend state. Several pieces of
 * static state outlive a test: the backend, AnalyticsHelper.sDeepLink, FeatureFlags and the
 * default Locale. They are reset before or after every test so one test's changes do not reach the
 * next. Other test classes reuse start to open a screen the same way.
 */
package com.ro2mary.android;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.*;
import com.ixravel.solosdk.api.models.objects.Settings;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Locale;

import analytics.AnalyticsHelper;
import backend.OrderingBackend;
import core.AppConfig;
import databinding.MainToolbarBinding;
import utils.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    /**
     * The seeded backend (menu, cart, orders, notifications) is rebuilt before each test, because
     * tests add to the cart and place orders.
     */
    @Before
    public void resetBackend() {
        OrderingBackend.reset();
    }

    /**
     * These statics are set inside tests (a deep link in the badge test, customer flags, the
     * Arabic locale at the cart-count test) and would otherwise carry into later tests.
     */
    @After
    public void resetState() {
        AnalyticsHelper.sDeepLink = "";
        FeatureFlags.getInstance().update(null);
        Locale.setDefault(Locale.US);
    }

    /**
     * setup() drives the activity through create, start and resume. Idling afterwards runs the
     * navigation and adapter work posted during startup, so callers can assert on the views at
     * once. Other test classes call this method too.
     */
    static NavigationActivity start(Intent intent) {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        idleMainLooper();
        return activity;
    }

    private static NavigationActivity startHome() {
        return start(new Intent());
    }

    @Test
    public void startsAtHomeWithTheMenuCategories() {
        // The translations are stored before the activity starts, so the toolbar takes its texts
        // from them. The expected "Return Offers 0" is the back text, the coupons label and the
        // back button's visibility, where 0 is VISIBLE.
        OrderingBackend.get().getTranslations().putAll(java.util.Map.of("back", "Return", "coupons", "Offers"));
        NavigationActivity activity = startHome();
        assertEquals(R.id.nav_home, activity.navController.getCurrentDestination().getId());
        RecyclerView categories = activity.findViewById(R.id.categories);
        // The seeded backend has three menu categories, so the home list shows three rows.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("Return Offers 0", activity.binding.mainToolbar.back.getText() + " " + activity.binding.mainToolbar.tvMenu.getText() + " " + activity.binding.mainToolbar.back.getVisibility());
    }

    @Test
    public void cartShowsTheBackendCartAndChecksOutOnlyWithItemsToTheSummary() {
        // With the freshly reset, empty cart, the checkout button starts disabled.
        NavigationActivity empty = start(new Intent().putExtra("navigation", R.id.nav_cart));
        assertFalse(empty.findViewById(R.id.checkout_button).isEnabled());
        var backend = OrderingBackend.get();
        var item = backend.getMenuItem("i1");
        item.getComponents().get(0).getAttributes().setSelected(true); // cheese, 10 more
        // Adding the item with quantity 2 gives the line "2 x Classic Burger" and the 190.00
        // subtotal checked below.
        backend.addToCart(item, 2);
        // the navigation extra chooses the start and its arguments are copied
        var screen = Robolectric.buildActivity(NavigationActivity.class, new Intent().putExtra("navigation", R.id.nav_cart).putExtra("isBranchPreselected", true)).setup();
        NavigationActivity full = screen.get();
        idleMainLooper();
        CartFragment cart = J2Test.shown(full);
        assertTrue(cart.requireArguments().getBoolean("isBranchPreselected"));
        // "88" is GONE for both the cart and the notification icons while the cart is the current
        // destination.
        assertEquals("88", "" + full.binding.mainToolbar.cart.getVisibility() + full.binding.mainToolbar.notif.getVisibility());
        assertEquals("190.00 2 x Classic Burger   190.00", ((TextView) full.findViewById(R.id.subtotal)).getText() + " " + ((TextView) ((ViewGroup) full.findViewById(R.id.lines)).getChildAt(0)).getText());
        assertNull(Shadows.shadowOf(full).getNextStartedActivity()); // a refresh opens nothing
        full.findViewById(R.id.checkout_button).performClick();
        // Right after the click, the fragment is checking out and a loading dialog shows. After
        // idling, both flags are cleared, the dialog is gone and the summary screen's Intent is
        // waiting as the next started activity.
        assertTrue(cart.isCheckingOut && ShadowDialog.getLatestDialog().isShowing());
        idleMainLooper();
        assertFalse(cart.isRefreshing || cart.isCheckingOut || ShadowDialog.getLatestDialog().isShowing());
        // The summary activity is built from the Intent the cart started. Its click with 14 must
        // finish it, empty the backend cart and create order o2.
        var summary = Robolectric.buildActivity(com.ixravel.summary.OrderSummaryActivity.class, Shadows.shadowOf(full).getNextStartedActivity()).setup().get();
        ClickDispatchersTest.d(summary, 14);
        assertTrue(summary.isFinishing() && backend.getCart().isEmpty() && backend.getOrder("o2") != null);
        assertEquals("Your order has been placed", ShadowToast.getTextOfLatestToast());
        // Cycling the cart screen through pause, stop, restart and resume makes it show the now
        // empty cart, so checkout is disabled again.
        screen.pause().stop().restart().resume();
        idleMainLooper();
        assertFalse(full.findViewById(R.id.checkout_button).isEnabled());
    }

    @Test
    public void mainActivityHostsTheScreenItsIntentNames() {
        // Flags are set from customer u1 before the activity is built, and the favorites
        // destination is then expected to show FavoritesFragment.
        FeatureFlags.getInstance().update(OrderingBackend.get().getCustomer("u1"));
        MainActivity favorites = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("navigation", R.id.nav_favorites)).setup().get();
        assertTrue(J2Test.shown(favorites) instanceof com.ixravel.favorites.FavoritesFragment);
        favorites.findViewById(R.id.close).performClick();
        assertTrue(favorites.isFinishing());
        MainActivity notifications = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("navigation", R.id.nav_notifications)).setup().get();
        idleMainLooper();
        TextView action = notifications.findViewById(R.id.notification_action);
        // View.VISIBLE is 0, so the expected text is "0Clear All". Clicking the action must open a
        // confirmation dialog.
        assertEquals(View.VISIBLE + "Clear All", action.getVisibility() + "" + action.getText());
        action.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cartIconOpensTheCartAndBackShowsTheCurrentCount() {
        NavigationActivity activity = startHome();
        MainToolbarBinding toolbar = activity.binding.mainToolbar;
        assertEquals(View.VISIBLE, toolbar.cart.getVisibility());
        toolbar.cart.performClick();
        idleMainLooper();
        assertEquals(R.id.nav_cart, activity.navController.getCurrentDestination().getId());
        // a destination not listed hides both icons
        assertEquals("888", "" + toolbar.cart.getVisibility() + toolbar.notif.getVisibility() + toolbar.tvMenu.getVisibility());
        // The cart changes while the cart screen is open. The home count read after going back
        // must show the new quantity 2.
        OrderingBackend.get().addToCart(OrderingBackend.get().getMenuItem("i1"), 2);
        toolbar.back.performClick();
        idleMainLooper();
        assertEquals(R.id.nav_home, activity.navController.getCurrentDestination().getId());
        assertEquals(R.id.nav_home + " 2", activity.getCurrentNavigationId() + " " + toolbar.cartQuantity.getText());
    }

    @Test
    public void cartCountShowsTheLocalDigitsWhileTheCartIconShows() {
        // The locale is switched before the activity is created so that it formats counts with
        // that locale. resetState restores US.
        Locale.setDefault(new Locale("ar"));
        NavigationActivity activity = startHome();
        MainToolbarBinding toolbar = activity.binding.mainToolbar;
        activity.setCartCount(12);
        // The expected string is 12 in the locale's own digits, followed by the badge visibility 0
        // (VISIBLE).
        assertEquals("\u0661\u06620", toolbar.cartQuantity.getText() + "" + toolbar.cartQuantity.getVisibility());
        activity.setCartCount(0);
        idleMainLooper();
        assertEquals(View.GONE, toolbar.cartQuantity.getVisibility());
        // With the cart icon hidden, a positive count still leaves the badge GONE, so the badge
        // shows only alongside the icon.
        toolbar.cartIcon.setVisibility(View.GONE);
        activity.setCartCount(3);
        assertEquals(View.GONE, toolbar.cartQuantity.getVisibility());
    }

    @Test
    public void notificationBadgeNeedsAllFiveConditions() {
        NavigationActivity activity = startHome();
        View badge = activity.binding.mainToolbar.tvNotificationsCount;
        activity.updateNotificationBadge(4);
        // "04" is VISIBLE (0) followed by the count text. Each block below breaks one condition
        // and then restores it: a zero count, a non-empty deep link, a hidden bell icon, and the
        // cart as the current destination.
        assertEquals("04", badge.getVisibility() + "" + activity.binding.mainToolbar.tvNotificationsCount.getText());

        activity.updateNotificationBadge(0);
        assertEquals(View.GONE, badge.getVisibility());

        AnalyticsHelper.sDeepLink = "items";
        activity.updateNotificationBadge(4);
        assertEquals(View.GONE, badge.getVisibility());
        AnalyticsHelper.sDeepLink = "";

        activity.binding.mainToolbar.notif.setVisibility(View.GONE);
        activity.updateNotificationBadge(4);
        assertEquals(View.GONE, badge.getVisibility());
        activity.binding.mainToolbar.notif.setVisibility(View.VISIBLE);

        activity.setCurrentNavigationId(R.id.nav_cart);
        activity.updateNotificationBadge(4);
        assertEquals(View.GONE, badge.getVisibility());
        activity.setCurrentNavigationId(R.id.nav_home);

        // A default-constructed Settings is the fifth condition. It comes last, so no later check
        // relies on the seeded settings.
        AppConfig.getInstance().setSettings(new Settings());
        activity.updateNotificationBadge(4);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void toolbarActionMenuIconAndTitleFollowTheDestination() {
        NavigationActivity activity = startHome();
        MainToolbarBinding toolbar = activity.binding.mainToolbar;
        assertTrue(toolbar.tvMenu.isShown());
        // The backend was reset, so the label uses the default "Coupons" text and not the
        // translation set in the first test.
        assertEquals("Coupons", "" + toolbar.tvMenu.getText());
        activity.setTitleVisible(true);
        FeatureFlags.getInstance().update(OrderingBackend.get().getCustomer("u1"));
        activity.navController.navigate(R.id.nav_favorites);
        idleMainLooper();
        // The title stays GONE on favorites even though setTitleVisible(true) was called just
        // before.
        assertEquals(View.GONE, toolbar.tvTitle.getVisibility());
        assertTrue(toolbar.ivMenu.isShown() && toolbar.tvMenu.isShown());
        toolbar.ivMenu.performClick();
        idleMainLooper();
        assertEquals(R.id.nav_menu, activity.getCurrentNavigationId());
        // On the menu destination the menu icon is GONE.
        assertEquals(View.GONE, toolbar.ivMenu.getVisibility());
    }
}
