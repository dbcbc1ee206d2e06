/*
 * Robolectric tests that build MultiTaskRunnable with two objects and an integer id and run it at
 * once on the calling thread. Each such test picks one id and checks the effect on the objects it
 * passed in. The remaining tests drive app screens directly: cart toasts, the ratings sheet on
 * MainActivity, and home-to-menu navigation. OrderingBackend is reset before each test so the
 * seeded customers, cart and categories start fresh.
 */
package com.ro2mary.android;

import static com.ro2mary.android.J2Test.at;
import static com.ro2mary.android.J2Test.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.*;
import com.ixravel.newmenu.views.*;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Provider;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.CompletableFuture;

import app.firestore.sync.CallbackRunnable;
import app.firestore.sync.p;
import app.tasks.MultiTaskRunnable;
import app.tasks.v_2;
import backend.OrderingBackend;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Before
    public void reset() {
        OrderingBackend.reset();
    }

    private static void run(Object first, Object second, int id) {
        // The runnable is run synchronously, so its effects can be asserted right after this
        // returns.
        new MultiTaskRunnable(first, second, id).run();
    }

    private static bd.g_2 batch(String... paths) {
        // A HashSet holds the ad.j_2 keys, so a path given twice counts once.
        HashSet<ad.j_2> keys = new HashSet<>();
        for (String path : paths) keys.add(new ad.j_2(path));
        return new bd.g_2(1, keys);
    }

    @Test
    public void providerTakesItsValueOnce() {
        // A one-element array lets the lambda record what it is handed.
        Object[] handed = {null};
        v_2 provider = new v_2(value -> handed[0] = value);
        Provider<String> value = () -> "v";
        run(provider, value, 0);
        assertSame(value, handed[0]);
        assertSame(value, provider.b);
        // The test expects the callback and provider.b to hold the very same Provider, and a
        // second hand-off to throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(provider, value, 0));
    }

    @Test
    public void stopObserverIsAddedOncePerActivity() {
        AppCompatActivity activity = start(AppCompatActivity.class);
        Runnable first = () -> { }, second = () -> { };
        run(activity, first, 1);
        run(activity, second, 1);
        xc.a_2.c_2 observer = (xc.a_2.c_2) activity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment");
        // Two runs on one activity must leave one fragment under that tag, whose list holds both
        // runnables in the order they were given.
        assertEquals(List.of(first, second), observer.q.a);
    }

    @Test
    public void clientStartsForItsUserAndACredentialChangeSwitchesIt() throws Exception {
        p client = new p();
        TaskCompletionSource<Object> credentials = new TaskCompletionSource<>();
        // The credentials task is completed before the runnable starts, so the wait inside it
        // returns at once.
        credentials.setResult(new wc.c_2("u1"));
        // Tasks.await is refused on the main thread: the client starts on a thread of its own
        CompletableFuture.runAsync(new CallbackRunnable(client, credentials, start(AppCompatActivity.class), new com.google.firebase.firestore.d_2("localhost"), 0)).get();
        app.firestore.sync.e0_2 engine = client.f;
        assertEquals("u1", engine.m.a);
        zc.l_2 store = engine.a_5;
        store.d.batches.put("u1", List.of(batch("a")));
        store.d.batches.put("u2", List.of(batch("b", "c")));
        TaskCompletionSource<Object> pending = new TaskCompletionSource<>();
        // A pending callback is stored under key 1 so the test can see whether a user change keeps
        // it or cancels it.
        engine.k.put(1, List.of(pending));

        // the same user keeps its callbacks; running streams restart
        engine.b.e = true;
        run(client, new wc.c_2("u1"), 2);
        assertEquals(1, engine.k.size());
        // For the same user, with engine.b.e set, the callback stays and restarts becomes 1.
        assertEquals(1, engine.b.restarts);

        engine.b.e = false;
        run(client, new wc.c_2("u2"), 2);
        assertTrue(engine.k.isEmpty());
        // A different user must clear the callbacks and fail the pending task with CANCELLED. It
        // must also switch the store to u2, run its two start steps in order and report the keys
        // from both users' batches: a, b and c.
        assertEquals(com.google.firebase.firestore.c_2.a_2.CANCELLED, ((com.google.firebase.firestore.c_2) pending.getTask().getException()).code);
        assertEquals("u2", store.d.user.a);
        assertEquals(List.of("Start IndexManager", "Start MutationQueue"), store.a.tasks);
        assertTrue(store.d.started);
        assertEquals(Set.of(new ad.j_2("a"), new ad.j_2("b"), new ad.j_2("c")), ((lc.e_2) engine.changes).a);
        // With engine.b.e cleared before the switch, restarts stays at 1.
        assertEquals(1, engine.b.restarts);
    }

    @Test
    public void streamPassesMessagesOnAndLogsOnlyInDebug() {
        dd.a_2 stream = new dd.a_2(null);
        run(new dd.a_2.c_2(stream), "m1", 3);
        // With the debug flag off, nothing is logged under the tag.
        assertTrue(ShadowLog.getLogsForTag("a_2").isEmpty());
        ed.k_2.debug = true;
        run(new dd.a_2.c_2(stream), "m2", 3);
        // The flag is static, so it is cleared at once to keep later tests quiet.
        ed.k_2.debug = false;
        assertEquals(List.of("m1", "m2"), stream.received);
        assertTrue(ShadowLog.getLogsForTag("a_2").get(0).msg.endsWith("Stream received: m2"));
    }

    @Test
    public void cpuReadingIsKeptUnlessNull() {
        zd.a_2 gauge = new zd.a_2();
        run(gauge, new be.h_2(), 4);
        assertEquals(1, gauge.a.size());
        gauge.c = "/no/such/stat";
        // The first run adds one reading. With c pointed at a path that does not exist, the second
        // run adds nothing, so the list stays at one entry.
        run(gauge, new be.h_2(), 4);
        assertEquals(1, gauge.a.size());
    }

    @Test
    public void cartChangeToastsWhileAttached() {
        CartFragment cart = at(R.id.nav_cart);
        ((BaseActivity) cart.requireActivity()).showLoadingDialog();
        cart.cartPresenter.applyDiscount(false, 1);
        idleMainLooper();
        // While the fragment is attached, the discount result shows a toast and dismisses the
        // loading dialog shown before it.
        assertEquals("Cart updated", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        cart.cartPresenter.applyDiscount(true, 2);
        // The fragment is removed before the second result is processed, so no second toast
        // appears and the count stays 1.
        cart.getParentFragmentManager().beginTransaction().remove(cart).commitNow();
        idleMainLooper();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void hostActions() {
        var c = OrderingBackend.get().getCustomer("u2");
        // Flags come from customer u2 only while MainActivity is created, then go back to null.
        // The ratings sheet added at startup must carry that customer's ratings.
        utils.FeatureFlags.getInstance().update(c);
        MainActivity main = start(MainActivity.class);
        utils.FeatureFlags.getInstance().update(null);
        main.getSupportFragmentManager().executePendingTransactions();
        RatingsBottomSheetDialogFragment sheet = (RatingsBottomSheetDialogFragment) main.getSupportFragmentManager().findFragmentByTag("RatingsBottomSheetDialogFragment");
        assertEquals(c.getRatings(), sheet.ratings);
        main.showLoadingDialog();
        // Dismissing the sheet must also hide the loading dialog shown just before.
        sheet.dismiss();
        main.getSupportFragmentManager().executePendingTransactions();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        var menuScreen = Robolectric.buildActivity(NavigationActivity.class, new Intent().putExtra("navigation", R.id.nav_menu)).setup();
        idleMainLooper();
        ((NewMenuFragment) J2Test.shown(menuScreen.get())).binding.menuList.getChildAt(0).performClick();
        // The first menu row starts an item activity, which is opened like any navigation screen.
        // Its add button puts the item in the cart.
        NavigationActivityTest.start(shadowOf(menuScreen.get()).getNextStartedActivity()).findViewById(R.id.add).performClick();
        // The lifecycle cycle brings the menu screen back to the foreground, where the count must
        // read 1.
        menuScreen.pause().stop().restart().resume();
        assertEquals("Item added to cart 1", ShadowToast.getTextOfLatestToast() + " " + menuScreen.get().binding.mainToolbar.cartQuantity.getText());
    }

    @Test
    public void homeCategoryOpensTheMenuWhenReachable() {
        NewMenuHomePageFragment home = at(R.id.nav_home);
        RecyclerView list = home.requireView().findViewById(R.id.categories);
        list.measure(0, 0);
        // The list is given an explicit size so its rows get laid out and view holders exist to
        // click.
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleMainLooper();
        NavigationActivity activity = (NavigationActivity) home.requireActivity();
        assertEquals(R.id.nav_menu, activity.navController.getCurrentDestination().getId());
        assertEquals("c2", activity.navController.getBackStackEntry(R.id.nav_menu).getArguments().getString("menu_category_id"));
        // from a screen without the action, nothing happens
        run(home, OrderingBackend.get().getMenuCategories().get(0), 9);
        assertEquals("c2", activity.navController.getBackStackEntry(R.id.nav_menu).getArguments().getString("menu_category_id"));

        NewMenuFragment menu = J2Test.shown(activity);
        idleMainLooper();
        RecyclerView items = menu.binding.menuList;
        items.measure(0, 0);
        items.layout(0, 0, 480, 800);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(menu.openedMenuItem);
        assertEquals(R.id.nav_menu_item, opened.getIntExtra("navigation", 0));
        // The item screen gets the category c2, the item i3 and a cart position of -1.
        assertEquals("c2 i3 -1", opened.getStringExtra("menu_category_id") + " " + opened.getStringExtra("menu_item_id") + " " + opened.getIntExtra("cart_menu_item_position", 0));
    }
}
