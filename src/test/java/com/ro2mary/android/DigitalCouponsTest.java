/*
 * Runs the digital coupon list and detail inside NavigationActivity against the in-memory ordering
 * backend. It checks loading, the empty state, refresh, and applying or redeeming a coupon.
 * Applying with no discount goes through a loading dialog and reopens the list. With a discount
 * already applied, the one-discount prompt decides, and a coupon redeemed elsewhere gives a
 * no-longer-available alert. The backend and applied discount are reset before each test, and the
 * looper is idled wherever results are posted.
 */
package com.ro2mary.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.*;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.*;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravel.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.main.NavigationActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;

import backend.OrderingBackend;
import core.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class DigitalCouponsTest {
    /**
     * Text of the prompt shown when a discount is already applied.
     */
    private static final String ONE_DISCOUNT = "You can only apply one discount at a time. Currently applied discount will be removed";
    private NavigationActivity activity;

    @Before
    public void setUp() {
        OrderingBackend.reset();
        // The applied discount is held in the AppConfig singleton, so it is cleared before each
        // test.
        AppConfig.getInstance().setAppliedDiscount(null);
    }

    // The coupon list started as the app starts it: NavigationActivity with the "navigation" extra.
    private ActivityController<NavigationActivity> list() {
        // Stops at resume, before visible(), so a test can look at the screen while the first load
        // is still pending.
        return Robolectric.buildActivity(NavigationActivity.class,
                new Intent().putExtra("navigation", R.id.nav_digital_coupons)).create().start().resume();
    }

    private void loaded() {
        // visible() attaches the views so the RecyclerView lays out its holders; idling delivers
        // the campaigns.
        activity = list().visible().get();
        idleMainLooper();
    }

    private Fragment screen() {
        // The primary navigation fragment of the NavHost's child manager is the fragment of the
        // current destination.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private DigitalCouponViewHolder card(int position) {
        // Returns null for a position that has not been laid out, so call it after loaded().
        return (DigitalCouponViewHolder) ((RecyclerView) view(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
    }

    /**
     * Asserts that the newest alert is showing with the given message and a visible OK button,
     * then returns it for pressing.
     */
    private AlertDialog alert(String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(message, shadowOf(alert).getMessage().toString());
        assertTrue(alert.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        return alert;
    }

    private String applied() {
        // Fails with a NullPointerException when no discount is applied, so tests for that case
        // check getAppliedDiscount directly.
        return AppConfig.getInstance().getAppliedDiscount().getId();
    }

    @Test
    public void refreshesWhileLoadingThenShowsTheBackendCampaignsInTwoColumns() {
        activity = list().get();
        SwipeRefreshLayout swipe = view(R.id.swipe_refresh_layout);
        // Before the looper idles, the first load is still running and the refresh spinner shows.
        assertTrue(swipe.isRefreshing());
        idleMainLooper();
        assertFalse(swipe.isRefreshing());
        RecyclerView grid = view(R.id.recycler_view);
        // Two columns, three campaigns, and the empty view GONE (8).
        assertEquals("2 3 8", ((GridLayoutManager) grid.getLayoutManager()).getSpanCount() + " " + grid.getAdapter().getItemCount() + " " + view(R.id.empty).getVisibility());
    }

    @Test
    public void noCampaignsShowTheTranslatedEmptyState() {
        for (String id : new String[]{"cp1", "cp2", "cp3"}) OrderingBackend.get().redeemCampaign(id);
        loaded();
        // The recycler view is GONE (8) and the empty view VISIBLE (0), followed by the two
        // translated empty texts.
        assertEquals("80No promos available Sorry, there is no promo available right now, try checking next time.", "" + view(R.id.recycler_view).getVisibility()
                + view(R.id.empty).getVisibility() + ((TextView) view(R.id.empty_title)).getText() + " " + ((TextView) view(R.id.empty_subtitle)).getText());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        loaded();
        OrderingBackend.get().redeemCampaign("cp1");
        // The refresh listener is read by reflection and called directly, as a pull gesture would.
        // With cp1 redeemed, the reload shows 2 coupons.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(R.id.swipe_refresh_layout))).onRefresh();
        idleMainLooper();
        assertEquals(2, ((RecyclerView) view(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void applyWithNoDiscountShowsLoadingAppliesThenReopensTheList() {
        loaded();
        Fragment list = screen();
        card(0).avail.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog shows until the apply result is delivered on idle.
        assertTrue(loading.isShowing());
        idleMainLooper();
        assertEquals("cp1", applied());
        assertFalse(loading.isShowing());
        // A different fragment instance means the list was navigated to again.
        assertNotSame(list, screen());
    }

    @Test
    public void withADiscountAppliedThePromptsNoOnlyDismissesAndYesReplacesIt() {
        loaded();
        AppConfig.getInstance().setAppliedDiscount(OrderingBackend.get().applyCampaign("cp2"));
        card(0).avail.performClick();
        AlertDialog prompt = alert(ONE_DISCOUNT);
        assertTrue(prompt.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        // No only dismisses the prompt, and cp2 stays applied.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertFalse(prompt.isShowing());
        assertEquals("cp2", applied());

        card(0).avail.performClick();
        // Yes replaces cp2 with the tapped coupon, cp1.
        alert(ONE_DISCOUNT).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals("cp1", applied());
    }

    @Test
    public void aCouponNoLongerAvailableShowsTheAlertAndTheListStays() {
        loaded();
        Fragment list = screen();
        // Redeeming cp1 in the backend first makes the tap fail.
        OrderingBackend.get().redeemCampaign("cp1");
        card(0).avail.performClick();
        idleMainLooper();
        alert("This promo is no longer available").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertNull(AppConfig.getInstance().getAppliedDiscount());
        // The same fragment instance is still shown, so no navigation happened.
        assertSame(list, screen());
    }

    @Test
    public void viewBindingFillsTheHoldersFourViews() {
        loaded();
        DigitalCouponViewHolder holder = card(1);
        assertSame(holder.itemView, holder.container);
        assertSame(holder.itemView.findViewById(R.id.card), holder.card);
        assertSame(holder.itemView.findViewById(R.id.image), holder.image);
        assertSame(holder.itemView.findViewById(R.id.avail), holder.avail);
        // The card's transition name is the campaign id; position 1 holds cp2.
        assertEquals("cp2", holder.card.getTransitionName());
    }

    // A card tap opens the detail as the app does, the campaign's JSON in its arguments.
    private View detail(int position) {
        loaded();
        card(position).card.performClick();
        idleMainLooper();
        // The arguments carry the campaign as JSON: position 0 holds "cp1" and position 1 holds
        // "cp2".
        assertTrue(screen().requireArguments().getString("digital_coupon").contains("\"cp" + (position + 1) + "\""));
        return screen().requireView();
    }

    @Test
    public void detailShowsTheCouponAndLoadsItsImage() {
        View detail = detail(0);
        assertEquals("20% off your order", "" + ((TextView) detail.findViewById(R.id.name)).getText());
        assertEquals("20% off any order above 150 EGP.", "" + ((TextView) detail.findViewById(R.id.description)).getText());
        assertEquals("cp1", detail.findViewById(R.id.card).getTransitionName());
        // A Glide target tag on the image shows that an image load was started.
        assertTrue(detail.findViewById(R.id.image).getTag(R.id.glide_custom_view_target_tag) != null);
    }

    @Test
    public void detailHidesANullDescriptionAndSkipsTheDefaultImage() {
        View detail = detail(1);
        assertEquals(View.GONE, detail.findViewById(R.id.description_card).getVisibility());
        // With no tag, no Glide load was started for the second coupon.
        assertNull(detail.findViewById(R.id.image).getTag(R.id.glide_custom_view_target_tag));
    }

    @Test
    public void availNowRedeemsThenOpensTheCouponList() {
        detail(0).findViewById(R.id.avail).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleMainLooper();
        assertEquals("cp1", applied());
        // Redeeming removes cp1 from the backend's three campaigns, leaving 2, and the app returns
        // to the coupon list.
        assertEquals(2, OrderingBackend.get().getCampaigns().size());
        assertEquals(R.id.nav_digital_coupons, NavHostFragment.findNavController(screen()).getCurrentDestination().getId());
    }

    @Test
    public void availNowWithADiscountAppliedRedeemsOnYes() {
        View detail = detail(0);
        // Applying cp2 after the detail opens makes Avail now ask before replacing it.
        AppConfig.getInstance().setAppliedDiscount(OrderingBackend.get().applyCampaign("cp2"));
        detail.findViewById(R.id.avail).performClick();
        alert(ONE_DISCOUNT).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals("cp1", applied());
    }

    @Test
    public void aFailedRedeemShowsTheAlertWhoseOkLeavesTheDetail() {
        View detail = detail(0);
        OrderingBackend.get().redeemCampaign("cp1");
        detail.findViewById(R.id.avail).performClick();
        idleMainLooper();
        alert("This promo is no longer available").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        // After OK, navigation is back on the coupon list.
        assertEquals(R.id.nav_digital_coupons, NavHostFragment.findNavController(screen()).getCurrentDestination().getId());
    }
}
