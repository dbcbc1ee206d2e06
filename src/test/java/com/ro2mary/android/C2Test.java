package com.ro2mary.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.activity.*;
import androidx.emoji2.text.k_2;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.OrderingBackend;
import core.AppConfig;
import kotlin.UninitializedPropertyAccessException;
import utils.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class C2Test {
    public static class MenuHost extends ComponentActivity {
        int prepared;

        @Override
        protected void onCreate(android.os.Bundle state) {
            setTheme(android.R.style.Theme_DeviceDefault); // with an action bar, whose menu is prepared again
            super.onCreate(state);
        }

        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            prepared++;
            return true;
        }
    }

    public static class Recreated extends Activity {
        int recreated;

        @Override
        public void recreate() {
            recreated++;
        }
    }

    private final int[] count = {0};

    @Before
    public void reset() {
        OrderingBackend.reset();
    }

    @After
    public void clear() {
        AppConfig.getInstance().clear();
        FeatureFlags.getInstance().update(null);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    private static void run(Object target, int id) {
        new c_2(target, id).run();
    }

    private static boolean idle() {
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    private static Fragment open(int destination) {
        return NavigationActivityTest.start(new Intent().putExtra("navigation", destination)).getSupportFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void menuIsInvalidatedBackFallsBackAndPendingRunnableRunsOnce() {
        MenuHost host = Robolectric.buildActivity(MenuHost.class).setup().get();
        int before = host.prepared;
        run(host, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(host.prepared > before);
        run(new OnBackPressedDispatcher(() -> count[0]++), 2);
        ReportFullyDrawnExecutorImpl executor = new ReportFullyDrawnExecutorImpl();
        executor.execute(() -> count[0]++);
        ShadowLooper.idleMainLooper();
        run(executor, 1);
        assertEquals(2, count[0]);
    }

    @Test
    public void recreateSkipsFinishingUsesRecreateFrom28AndRelaunchesBelow() {
        Recreated activity = Robolectric.buildActivity(Recreated.class).setup().get();
        run(activity, 3);
        assertEquals(1, activity.recreated);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        run(activity, 3);
        assertFalse(idle()); // the relaunch went ahead: token hand-over and clean-up posted
        ShadowLooper.idleMainLooper();
        ReflectionHelpers.setField(activity, "mToken", null);
        run(activity, 3);
        assertTrue(idle()); // no token: plain recreate()
        assertEquals(3, activity.recreated);
        activity.finish();
        run(activity, 3);
        assertEquals(3, activity.recreated);
    }

    @Test
    public void libraryTasks() {
        Object[] heard = {null, null};
        run(new k_2.b_2(() -> Typeface.DEFAULT, new k_2.LoaderCallback() {
            public void onLoaded(Typeface font) { heard[0] = font; }
            public void onFailed(Throwable error) { }
        }), 4);
        assertSame(Typeface.DEFAULT, heard[0]);

        o2.j_2 tracker = new o2.j_2(2);
        tracker.g = tracker.i.b[1] = true;
        run(tracker, 5);
        assertFalse(tracker.g || tracker.i.b[1]);
        assertTrue(tracker.i.d);

        run(new o2.q_2(() -> count[0]++), 6);
        run(new zc.l_2(() -> count[0]++), 9);
        List<Runnable> queued = new ArrayList<>();
        run(new s7.TaskExecutorHolder(queued::add, () -> count[0]++), 7);
        assertEquals(2, count[0]);
        queued.get(0).run();
        assertEquals(3, count[0]);

        SQLiteDatabase db = SQLiteDatabase.create(null);
        run(new zc.b1_2(db), 10);
        db.execSQL("INSERT INTO data_migrations VALUES ('m1')");
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "data_migrations"));
        db.close();

        ae.PlayerStateHolder player = new ae.PlayerStateHolder();
        player.active = true;
        run(player, 15);
        assertTrue(player.controllers.primary.active && player.controllers.secondary.active);

        run((kotlin.jvm.functions.Function1<Boolean, Object>) value -> heard[1] = value, 18);
        assertEquals(Boolean.FALSE, heard[1]);
    }

    @Test
    public void streamRestartsOnlyFromBackoff() {
        dd.a_2 stream = new dd.a_2(null);
        stream.i = dd.w_2.Backoff;
        run(stream, 11);
        assertTrue(stream.d());
        assertThrows(AssertionError.class, () -> run(stream, 11));
    }

    @Test
    public void delayedTaskRunsOnceAndIsMarkedDone() {
        ed.StreamControllerHolder.StreamRetryTask task = new ed.StreamControllerHolder().schedule(() -> count[0]++, 1000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(task.scheduled);
        run(task, 12);
        assertEquals(1, count[0]);
    }

    @Test
    public void preferenceQueueStoresEachEntryWithItsSeparator() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("q", 0);
        run(new nd.y_2(prefs, "queue", ",", Runnable::run), 13);
        assertEquals("", prefs.getString("queue", null));
        nd.y_2 queue = new nd.y_2(prefs, "queue", ",", Runnable::run);
        queue.add("a");
        queue.add("b");
        assertEquals("a,b,", prefs.getString("queue", null));
    }

    @Test
    public void timeoutWarnsThenFinishes() {
        run(new nd.h0_2.a_2(new Intent("com.example.PUSH"), () -> count[0]++), 14);
        assertEquals(1, count[0]);
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg.contains("com.example.PUSH"));
    }

    @Test
    public void premadeStepRefreshesItsTextsOnResume() {
        AppConfig.getInstance().setTranslations(Collections.singletonMap("premade_step1_title", "Pick a plan"));
        PreMadeStep1Activity activity = Robolectric.buildActivity(PreMadeStep1Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Pick a plan", ((TextView) activity.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void deletedAccountLogsOutEverywhereAndReturnsToSignIn() {
        FeatureFlags.getInstance().update(OrderingBackend.get().getCustomer("u1"));
        z6.AuthManager.getInstance().logIn("token");
        GoogleSignIn.signedInAccount = "sara@example.com";
        ai.SessionStore.INSTANCE.put("k", "v");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        activity.deleteAccount();
        ShadowLooper.idleMainLooper();
        assertNull(OrderingBackend.get().getCustomer("u1"));
        assertFalse(z6.AuthManager.getInstance().isLoggedIn() || FeatureFlags.getInstance().isUserLoggedIn());
        assertNull(GoogleSignIn.signedInAccount);
        assertNull(ai.SessionStore.INSTANCE.get("k"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ixravel.auth.views.AuthActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_delete", false) && activity.isFinishing());
    }

    @Test
    public void checkoutEndsByClearingTheFlagAndTheHostDialog() {
        OrderingBackend.get().addToCart(OrderingBackend.get().getMenuItem("i1"), 1);
        CartFragment cart = (CartFragment) open(R.id.nav_cart);
        cart.binding.content.checkoutButton.performClick();
        assertTrue(cart.isCheckingOut && ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        assertFalse(cart.isCheckingOut || ShadowDialog.getLatestDialog().isShowing());
        CartFragment detached = new CartFragment();
        detached.isCheckingOut = true;
        run(detached, 17);
        assertFalse(detached.isCheckingOut);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brightCardTurnsItsTextsBlackDarkLeavesThem() {
        int black = RuntimeEnvironment.getApplication().getColor(R.color.black);
        FeatureFlags.getInstance().update(OrderingBackend.get().getCustomer("u1"));
        LoyaltyActivity bright = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(black, bright.tier.getCurrentTextColor());
        FeatureFlags.getInstance().update(OrderingBackend.get().getCustomer("u2"));
        LoyaltyActivity dark = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotEquals(black, dark.cardNumber.getCurrentTextColor());
    }

    @Test
    public void emptyMenuShowsItsEmptyViewAndPanelCollapses() {
        NewMenuFragment menu = (NewMenuFragment) open(R.id.nav_menu);
        menu.showCategories(false, Collections.emptyList());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, menu.binding.menuToolbar.getVisibility());
        assertEquals(View.VISIBLE, menu.binding.emptyMessage.getVisibility());
        assertThrows(UninitializedPropertyAccessException.class, () -> run(new NewMenuFragment(), 20));

        OrderTypeFragment orderType = new OrderTypeFragment();
        assertThrows(UninitializedPropertyAccessException.class, () -> run(orderType, 21));
        orderType.binding = databinding.OrderTypeFragmentBinding.inflate(LayoutInflater.from(menu.requireContext()), null);
        orderType.binding.slidingPanel.setPanelState(PanelState.EXPANDED);
        run(orderType, 21);
        assertEquals(PanelState.COLLAPSED, orderType.binding.slidingPanel.getPanelState());
    }
}
