package com.ro2mary.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixravel.main.NavigationActivity;
import com.ixravel.notification.views.NotificationsFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.OrderingBackend;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private NavigationActivity activity;

    @Before
    public void reset() {
        OrderingBackend.reset();
    }

    // Opens the notifications as the app does; other screens reached from there stand blank.
    private NotificationsFragment start(boolean fromHome) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!fromHome) {
            intent.putExtra("navigation", R.id.nav_notifications);
        }
        activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader loader, String name) {
                return name.equals(NotificationsFragment.class.getName()) ? super.instantiate(loader, name) : new Fragment();
            }
        });
        if (fromHome) {
            activity.navController.navigate(R.id.nav_notifications);
        }
        ShadowLooper.idleMainLooper();
        return (NotificationsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void touch(RecyclerView rv, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        rv.dispatchTouchEvent(event);
        event.recycle();
    }

    // Touches the middle of the view id of the row, moving it dx sideways before lifting.
    private static void touch(NotificationsFragment fragment, int position, int id, float dx) {
        RecyclerView rv = fragment.binding.rvNotif;
        View view = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        rv.offsetDescendantRectToMyCoords(view, rect);
        touch(rv, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY());
        touch(rv, MotionEvent.ACTION_MOVE, rect.exactCenterX() + dx, rect.exactCenterY());
        touch(rv, MotionEvent.ACTION_UP, rect.exactCenterX() + dx, rect.exactCenterY());
        ShadowLooper.idleMainLooper();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstPageShowsTheListAndClearAll() {
        NotificationsFragment fragment = start(false);
        assertEquals(10, fragment.binding.rvNotif.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.binding.rvNotif.getVisibility());
        assertEquals(View.GONE, fragment.binding.layoutEmpty.getVisibility());
        assertTrue(shows(fragment.binding.rvNotif, "Welcome to the app"));
        assertEquals(View.VISIBLE, activity.binding.mainToolbar.tvTitle.getVisibility());
        assertEquals("Clear All", activity.binding.mainToolbar.tvTitle.getText().toString());
    }

    @Test
    public void noNotificationsShowTheEmptyState() {
        OrderingBackend.get().clearNotifications();
        NotificationsFragment fragment = start(false);
        assertEquals(View.VISIBLE, fragment.binding.layoutEmpty.getVisibility());
        assertEquals(View.GONE, fragment.binding.rvNotif.getVisibility());
        assertEquals("No notifications", fragment.binding.tvNoNotif.getText().toString());
        assertEquals(View.GONE, activity.binding.mainToolbar.tvTitle.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageNeverPastTheLast() {
        NotificationsFragment fragment = start(false);
        RecyclerView rv = fragment.binding.rvNotif;
        for (int i = 0; i < 3; i++) {
            rv.scrollBy(0, 5000);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(2, fragment.page);
        assertEquals("n12", fragment.presenter.getNotifications().get(11).getId());
        assertFalse(fragment.isLoading);
    }

    @Test
    public void aTapRoutesByDeeplinkTypeAndMarksRead() {
        // position (the seed's order), destination, argument, its expected value
        Object[][] routes = {
                {2, R.id.nav_cart, "isBranchPreselected", false},
                {5, R.id.nav_menu_item, "menu_item_id", "i1"},
                {6, R.id.nav_menu, "menu_category_id", "c2"},
                {1, R.id.nav_order, "order_id", "o1"},
                {7, R.id.nav_notifications, null, null},
                {4, R.id.nav_home, null, null},
        };
        for (Object[] route : routes) {
            int position = (int) route[0];
            NotificationsFragment fragment = start(route[1].equals(R.id.nav_home));
            String id = fragment.presenter.getNotifications().get(position).getId();
            touch(fragment, position, R.id.container, 0);
            NavController nav = activity.navController;
            assertEquals(id, route[1], nav.getCurrentDestination().getId());
            if (route[2] != null) {
                assertEquals(id, route[3], nav.getCurrentBackStackEntry().getArguments().get((String) route[2]));
            }
            assertTrue(id, OrderingBackend.get().getNotification(id).isRead());
        }
    }

    @Test
    public void aPromotionOpensTheCouponWithItsJson() {
        NotificationsFragment fragment = start(false);
        touch(fragment, 3, R.id.container, 0);
        Bundle args = activity.navController.getCurrentBackStackEntry().getArguments();
        assertEquals(R.id.nav_digital_coupon, activity.navController.getCurrentDestination().getId());
        assertEquals("2 for 1 Burgers", new Gson().fromJson(args.getString("digital_coupon"), Campaign.class).getAttributes().getName());
        assertTrue(OrderingBackend.get().getNotification("n4").isRead());
    }

    @Test
    public void withoutDeeplinkTheDetailOpensByIdUnread() {
        NotificationsFragment fragment = start(false);
        touch(fragment, 0, R.id.container, 0);
        assertEquals(R.id.nav_notification, activity.navController.getCurrentDestination().getId());
        assertEquals("n1", activity.navController.getCurrentBackStackEntry().getArguments().getString("notification_id"));
        assertFalse(OrderingBackend.get().getNotification("n1").isRead());
    }

    @Test
    public void swipeThenDeleteShowsTheSnackbarAndReloadsPageOne() {
        NotificationsFragment fragment = start(false);
        View row = fragment.binding.rvNotif.findViewHolderForAdapterPosition(0).itemView;
        touch(fragment, 0, R.id.container, -200);
        assertEquals(-row.findViewById(R.id.rowBG).getWidth(), row.findViewById(R.id.foregroundRow).getTranslationX(), 0.5f);
        touch(fragment, 0, R.id.clDelete, 0);
        assertNull(OrderingBackend.get().getNotification("n1"));
        assertEquals("n2", fragment.presenter.getNotifications().get(0).getId());
        assertEquals(10, fragment.binding.rvNotif.getAdapter().getItemCount());
        assertTrue(shows(fragment.binding.coordinatorLayout, "Notification Deleted"));
        assertEquals(R.id.nav_notifications, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void clearAllAsksFirstNoKeepsYesClears() {
        NotificationsFragment fragment = start(false);
        activity.binding.mainToolbar.tvTitle.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Clear all notifications?", ((TextView) dialog.findViewById(R.id.heading)).getText().toString());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(12, OrderingBackend.get().getNotifications(1, 100).size());

        activity.binding.mainToolbar.tvTitle.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(OrderingBackend.get().getNotifications(1, 100).isEmpty());
        assertEquals(View.VISIBLE, fragment.binding.layoutEmpty.getVisibility());
        assertEquals(View.GONE, activity.binding.mainToolbar.tvTitle.getVisibility());
    }
}
