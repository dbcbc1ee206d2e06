/*
 * Robolectric tests of the notifications list hosted in NavigationActivity, run against the seeded
 * OrderingBackend, which is reset before each test. start opens the list either straight from the
 * "navigation" extra or by tapping the toolbar bell on home. After setup it installs a
 * FragmentFactory that returns a blank Fragment for every class except NotificationsFragment, so
 * taps that navigate away land on empty screens. The tests drive the list with synthetic touches
 * and scrolls and check paging, tap routing and read state, swipe-to-delete and clear-all. The
 * activity field is overwritten by every start, so assertions read the latest host.
 */
package com.ro2mary.android;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixravel.main.NavigationActivity;
import com.ixravel.notification.views.NotificationsFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import backend.OrderingBackend;
import databinding.MainToolbarBinding;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private NavigationActivity activity;

    @Before
    public void reset() {
        OrderingBackend.reset();
    }

    // Opens the notifications as the app does; other screens reached from there stand blank.
    private NotificationsFragment start(boolean fromHome) {
        // When fromHome is true, no navigation extra is added, so the activity opens on home and
        // the bell click below pushes notifications on top of it.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!fromHome) {
            intent.putExtra("navigation", R.id.nav_notifications);
        }
        activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        // The factory is set after setup, so the screens created during startup are real. It only
        // affects fragments created later, such as destinations reached by a tap or, from home,
        // the notifications fragment itself, which the name check keeps real.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader loader, String name) {
                return name.equals(NotificationsFragment.class.getName()) ? super.instantiate(loader, name) : new Fragment();
            }
        });
        if (fromHome) {
            activity.binding.mainToolbar.notif.performClick();
        }
        ShadowLooper.idleMainLooper();
        // The NavHost's primary navigation fragment is the current destination. The cast holds
        // only while notifications is still current after idling.
        return (NotificationsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    // Touches the middle of the view id of the row, moving it dx sideways before lifting.
    private static void touch(NotificationsFragment fragment, int position, int id, float dx) {
        RecyclerView rv = fragment.binding.rvNotif;
        // findViewHolderForAdapterPosition returns a holder only for rows that are laid out, so
        // the position must be on screen.
        View view = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        // The view's drawing rect is moved into RecyclerView coordinates so the events land on
        // that view. DOWN is at the centre, MOVE and UP are shifted by dx. A dx of 0 is a tap and
        // a negative dx a leftward swipe.
        rv.offsetDescendantRectToMyCoords(view, rect);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float x = rect.exactCenterX() + (action == MotionEvent.ACTION_DOWN ? 0 : dx);
            rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, rect.exactCenterY(), 0));
        }
        // Idling runs the click and animation work the gesture posted before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPageShowsTheListAndClearAllElseTheEmptyState() {
        NotificationsFragment fragment = start(false);
        // The expected values, in order: 10 rows on the first page, the empty layout GONE (8), the
        // first title, the toolbar title VISIBLE (0) and reading "Clear All".
        assertEquals("10 8 Welcome to the app 0 Clear All", fragment.binding.rvNotif.getAdapter().getItemCount() + " " + fragment.binding.layoutEmpty.getVisibility() + " "
                + text(fragment.binding.rvNotif.getChildAt(0), R.id.title) + " " + activity.binding.mainToolbar.tvTitle.getVisibility() + " " + activity.binding.mainToolbar.tvTitle.getText());

        OrderingBackend.get().clearNotifications();
        fragment = start(false);
        // After clearing, the empty layout is VISIBLE (0), the list is GONE, the empty message
        // shows and the toolbar title is hidden: "08No notifications8".
        assertEquals("08No notifications8", "" + fragment.binding.layoutEmpty.getVisibility() + fragment.binding.rvNotif.getVisibility() + fragment.binding.tvNoNotif.getText() + activity.binding.mainToolbar.tvTitle.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageNeverPastTheLast() {
        NotificationsFragment fragment = start(false);
        RecyclerView rv = fragment.binding.rvNotif;
        for (int i = 0; i < 3; i++) {
            // The backend holds 12 notifications and a page holds 10. The first scroll loads the 2
            // remaining ones, and the later scrolls find nothing further.
            rv.scrollBy(0, 5000);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(3, fragment.page); // past the last, so scrolling asks no more
        assertEquals("n12", fragment.presenter.getNotifications().get(11).getId());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp")
    public void aTapRoutesByDeeplinkTypeAndMarksReadOrOpensTheDetailUnread() {
        String coupon = new Gson().toJson(OrderingBackend.get().getCampaign("cp1"));
        // position (the seed's order), destination, argument, its expected value
        Object[][] routes = {
                {2, R.id.nav_cart, "isBranchPreselected", false},
                {3, R.id.nav_digital_coupon, "digital_coupon", coupon},
                {5, R.id.nav_menu_item, "menu_item_id", "i1"},
                {6, R.id.nav_menu, "menu_category_id", "c2"},
                {1, R.id.nav_order, "order_id", "o1"},
                {7, R.id.nav_notifications, null, null},
                {8, R.id.nav_notifications, null, null},
                {4, R.id.nav_home, null, null},
                {0, R.id.nav_notification, "notification_id", "n1"},
        };
        // Each route opens a fresh activity, taps the row's container and checks the destination,
        // one argument and the row's read flag. Only the detail route nav_notification leaves the
        // row unread.
        for (Object[] route : routes) {
            // Only the nav_home route starts from home. The notifications screen then sits above
            // home, and routing to home returns there with the toolbar badge showing.
            NotificationsFragment fragment = start(route[1].equals(R.id.nav_home));
            String id = fragment.presenter.getNotifications().get((int) route[0]).getId();
            touch(fragment, (int) route[0], R.id.container, 0);
            NavController nav = activity.navController;
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The notification id is the assertion message, so a failure names the row.
            assertEquals(id, route[1], nav.getCurrentDestination().getId());
            if (route[2] != null) {
                assertEquals(id, route[3], nav.getCurrentBackStackEntry().getArguments().get((String) route[2]));
            }
            assertEquals(id, !route[1].equals(R.id.nav_notification), OrderingBackend.get().getNotification(id).isRead());
            MainToolbarBinding bar = activity.binding.mainToolbar;
            // Back on home, the expected values are the badge text 3, the badge VISIBLE (0) and
            // the title GONE (8).
            if (route[1].equals(R.id.nav_home)) assertEquals("3 0 8", bar.tvNotificationsCount.getText() + " " + bar.tvNotificationsCount.getVisibility() + " " + bar.tvTitle.getVisibility());
        }
    }

    @Test
    public void swipeThenDeleteShowsTheSnackbarAndReloadsPageOne() {
        NotificationsFragment fragment = start(false);
        View row = fragment.binding.rvNotif.findViewHolderForAdapterPosition(0).itemView;
        // A 200-pixel leftward swipe must leave the foreground translated by exactly the width of
        // the background row, within half a pixel, which uncovers the delete area tapped next.
        touch(fragment, 0, R.id.container, -200);
        assertEquals(-row.findViewById(R.id.rowBG).getWidth(), row.findViewById(R.id.foregroundRow).getTranslationX(), 0.5f);
        touch(fragment, 0, R.id.clDelete, 0);
        // Deleting removes n1 from the backend and reloads page one. The 11 remaining rows fill a
        // full page of 10 starting at n2, a snackbar confirms, and the screen stays on
        // notifications.
        assertNull(OrderingBackend.get().getNotification("n1"));
        assertEquals("n2", fragment.presenter.getNotifications().get(0).getId());
        assertEquals(10, fragment.binding.rvNotif.getAdapter().getItemCount());
        assertEquals("Notification Deleted", text(fragment.binding.coordinatorLayout, com.google.android.material.R.id.snackbar_text));
        assertEquals(R.id.nav_notifications, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void clearAllAsksFirstNoKeepsYesClears() {
        NotificationsFragment fragment = start(false);
        // The toolbar title acts as the Clear All action and opens a confirmation dialog.
        activity.binding.mainToolbar.tvTitle.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Clear all notifications?", text(dialog.getWindow().getDecorView(), R.id.heading));
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        // The count uses page 1 with a size of 100, so all 12 seeded rows are counted, not just a
        // page.
        assertEquals(12, OrderingBackend.get().getNotifications(1, 100).size());

        activity.binding.mainToolbar.tvTitle.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        // The clearing runs only after the looper is idled. The list then shows its empty state
        // and the title is hidden.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(OrderingBackend.get().getNotifications(1, 100).isEmpty());
        assertEquals(View.VISIBLE, fragment.binding.layoutEmpty.getVisibility());
        assertEquals(View.GONE, activity.binding.mainToolbar.tvTitle.getVisibility());
    }
}
