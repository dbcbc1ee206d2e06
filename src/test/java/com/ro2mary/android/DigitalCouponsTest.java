package com.ro2mary.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravel.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.main.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import backend.OrderingBackend;
import core.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class DigitalCouponsTest {
    private NavigationActivity activity;

    @Before
    public void setUp() {
        OrderingBackend.reset();
        AppConfig.getInstance().setAppliedDiscount(null);
    }

    // Started as the app starts a screen: NavigationActivity with the "navigation" extra.
    static NavigationActivity start(int navigation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", navigation);
        return Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
    }

    static Fragment screen(NavigationActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private DigitalCouponViewHolder card(int position) {
        return (DigitalCouponViewHolder) ((RecyclerView) view(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
    }

    private void loaded() {
        activity = start(R.id.nav_digital_coupons);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refreshesWhileLoadingThenShowsTheBackendCampaignsInTwoColumns() {
        // Not yet made visible, which would run the main looper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", R.id.nav_digital_coupons);
        activity = Robolectric.buildActivity(NavigationActivity.class, intent).create().start().resume().get();
        SwipeRefreshLayout swipe = view(R.id.swipe_refresh_layout);
        assertTrue(swipe.isRefreshing());
        ShadowLooper.idleMainLooper();
        assertFalse(swipe.isRefreshing());
        RecyclerView list = view(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, view(R.id.empty).getVisibility());
    }

    @Test
    public void noCampaignsShowTheTranslatedEmptyState() {
        for (String id : new String[]{"cp1", "cp2", "cp3"}) {
            OrderingBackend.get().redeemCampaign(id);
        }
        loaded();
        assertEquals(View.VISIBLE, view(R.id.empty).getVisibility());
        assertEquals(View.GONE, view(R.id.recycler_view).getVisibility());
        assertEquals("No promos available", ((TextView) view(R.id.empty_title)).getText().toString());
        assertEquals("Sorry, there is no promo available right now, try checking next time.",
                ((TextView) view(R.id.empty_subtitle)).getText().toString());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        loaded();
        OrderingBackend.get().redeemCampaign("cp1");
        SwipeRefreshLayout swipe = view(R.id.swipe_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) view(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void applyWithNoDiscountShowsLoadingAppliesThenReopensTheList() {
        loaded();
        Fragment list = screen(activity);
        card(0).avail.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(AppConfig.getInstance().getAppliedDiscount());
        ShadowLooper.idleMainLooper();
        assertEquals("cp1", AppConfig.getInstance().getAppliedDiscount().getId());
        assertFalse(loading.isShowing());
        assertNotSame(list, screen(activity));
    }

    @Test
    public void withADiscountAppliedThePromptAsksFirst() {
        loaded();
        AppConfig.getInstance().setAppliedDiscount(OrderingBackend.get().applyCampaign("cp2"));
        card(0).avail.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You can only apply one discount at a time. Currently applied discount will be removed",
                shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertEquals("cp2", AppConfig.getInstance().getAppliedDiscount().getId());

        card(0).avail.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("cp1", AppConfig.getInstance().getAppliedDiscount().getId());
    }

    @Test
    public void aCouponNoLongerAvailableShowsTheAlertAndStays() {
        loaded();
        Fragment list = screen(activity);
        OrderingBackend.get().redeemCampaign("cp1");
        card(0).avail.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This promo is no longer available", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());
        assertNull(AppConfig.getInstance().getAppliedDiscount());
        assertSame(list, screen(activity));
    }

    @Test
    public void viewBindingFillsTheHoldersFourViewsAndTheCardIsNamedByItsCampaign() {
        loaded();
        DigitalCouponViewHolder holder = card(1);
        View item = holder.itemView;
        assertSame(item, holder.container);
        assertSame(item.findViewById(R.id.card), holder.card);
        assertSame(item.findViewById(R.id.image), holder.image);
        assertSame(item.findViewById(R.id.avail), holder.avail);
        assertEquals("cp2", holder.card.getTransitionName());
    }
}
