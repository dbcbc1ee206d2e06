/*
 * Drives c_2 against framework, library and app objects, and also checks a few screens, all under
 * Robolectric on the main looper. The run helper builds each c_2 from a target object and an
 * integer case id. Each test builds its own targets, calls run or a screen method, idles the
 * looper where work is posted, and then asserts on fields, counters, logs or backend state. Shared
 * singletons and the patched SDK level are reset around every test so that one test's state cannot
 * reach the next.
 */
package com.ro2mary.android;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static com.ro2mary.android.J2Test.at;
import static com.ro2mary.android.J2Test.start;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.*;
import android.view.*;
import android.widget.TextView;
import androidx.activity.*;
import androidx.emoji2.text.k_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.loyalty.LoyaltyActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import java.util.*;
import backend.OrderingBackend;
import core.AppConfig;
import kotlin.UninitializedPropertyAccessException;
import utils.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class C2Test {
    /**
     * Counts onPrepareOptionsMenu calls, so a test can see that case 0 made the options menu get
     * prepared again.
     */
    public static class MenuHost extends ComponentActivity {
        int prepared;

        @Override
        protected void onCreate(Bundle state) {
            setTheme(android.R.style.Theme_DeviceDefault); // with an action bar, whose menu is prepared again
            super.onCreate(state);
        }

        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            prepared++;
            return true;
        }
    }

    /**
     * Overrides recreate() to count calls instead of restarting the activity, so each case-3 run
     * can be judged by how far the count moved.
     */
    public static class Recreated extends Activity {
        int recreated;

        @Override
        public void recreate() {
            recreated++;
        }
    }

    /**
     * A one-element array so that lambdas can increment it. JUnit builds a new instance for each
     * test, so it starts at 0 every time.
     */
    final int[] count = {0};

    @Before
    public void reset() {
        OrderingBackend.reset();
    }

    @After
    public void clear() {
        AppConfig.getInstance().clear();
        FeatureFlags.getInstance().update(null);
        // Puts SDK_INT back to 35 after recreateByApiLevelNeverWhenFinishing lowers it to 25, so
        // later tests see the usual level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /**
     * Every case in this class goes through here: the target and case id are passed to a fresh
     * c_2, whose run() is called at once on the test thread.
     */
    static void run(Object target, int id) {
        new c_2(target, id).run();
    }

    /**
     * True when the main looper has nothing queued; used to tell whether a case posted work.
     */
    static boolean idle() {
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    @Test
    public void menuBackAndPendingRunnable() {
        MenuHost host = start(MenuHost.class);
        int before = host.prepared;
        run(host, 0);
        // Idling for a second lets the menu preparation that case 0 posts happen before the count
        // is compared.
        idleMainLooper(1, SECONDS);
        assertTrue(host.prepared > before);
        run(new OnBackPressedDispatcher(() -> count[0]++), 2);
        var executor = new ReportFullyDrawnExecutorImpl();
        executor.execute(() -> count[0]++);
        idleMainLooper();
        // Only two lambdas increment count: the back dispatcher's fallback and the one handed to
        // the executor. A total of 2 therefore means each ran exactly once.
        run(executor, 1);
        assertEquals(2, count[0]);
    }

    @Test
    public void recreateByApiLevelNeverWhenFinishing() {
        Recreated a = start(Recreated.class);
        // At the default API level, case 3 ends in a plain recreate(), taking the count from 0 to
        // 1.
        run(a, 3);
        assertEquals(1, a.recreated);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        run(a, 3);
        assertFalse(idle()); // the relaunch went ahead: token hand-over and clean-up posted
        idleMainLooper();
        // Clearing the framework token drives case 3 onto its other branch, where nothing is
        // posted.
        ReflectionHelpers.setField(a, "mToken", null);
        run(a, 3);
        assertTrue(idle()); // no token: plain recreate()
        // Each of the three runs so far called recreate() once: 1 at the default level, 2 at level
        // 25 with a token, 3 without a token.
        assertEquals(3, a.recreated);
        a.finish();
        run(a, 3);
        // After finish() the count stays at 3, so case 3 does nothing for a finishing activity.
        assertEquals(3, a.recreated);
    }

    @Test
    public void libraryTasks() {
        Object[] heard = {null, null};
        run(new k_2.b_2(() -> Typeface.DEFAULT, new k_2.LoaderCallback() {
            public void onLoaded(Typeface font) { heard[0] = font; }
            public void onFailed(Throwable error) { }
        }), 4);
        assertSame(Typeface.DEFAULT, heard[0]);

        var tracker = new o2.j_2(2);
        // The chained assignment sets both flags true, so the assertion below can see case 5 clear
        // them and set i.d.
        tracker.g = tracker.i.b[1] = true;
        run(tracker, 5);
        assertFalse(tracker.g || tracker.i.b[1] || !tracker.i.d);

        run(new o2.q_2(() -> count[0]++), 6);
        run(new zc.l_2(() -> count[0]++), 9);
        List<Runnable> queued = new ArrayList<>();
        // The executor only adds to the list, so case 7 leaves its work queued. The count is 2
        // from the two cases above, and running the queued task makes it 3.
        run(new s7.TaskExecutorHolder(queued::add, () -> count[0]++), 7);
        assertEquals(2, count[0]);
        queued.get(0).run();
        assertEquals(3, count[0]);

        // A null path gives an in-memory database. Case 10 must create the data_migrations table,
        // and one row after a single insert shows the table started empty.
        var db = SQLiteDatabase.create(null);
        run(new zc.b1_2(db), 10);
        db.execSQL("INSERT INTO data_migrations VALUES ('m1')");
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "data_migrations"));

        var player = new ae.PlayerStateHolder();
        player.active = true;
        run(player, 15);
        assertTrue(player.controllers.primary.active && player.controllers.secondary.active);

        // The cast hands run a Kotlin Function1; case 18 invokes it with false, which lands in
        // heard[1].
        run((kotlin.jvm.functions.Function1<Boolean, Object>) value -> heard[1] = value, 18);
        assertEquals(Boolean.FALSE, heard[1]);

        var stream = new dd.a_2(null);
        stream.i = dd.w_2.Backoff;
        run(stream, 11);
        assertTrue(stream.d());
        // A second case-11 run on the same stream throws AssertionError.
        assertThrows(AssertionError.class, () -> run(stream, 11));

        var task = new ed.StreamControllerHolder().schedule(() -> count[0]++, 1000);
        idleMainLooper(1, SECONDS);
        // The count moves from 3 to 4 across the idle and case 12 together, so the scheduled
        // lambda runs once in all. The scheduled field is null once a second has passed.
        assertNull(task.scheduled);
        run(task, 12);
        assertEquals(4, count[0]);

        var prefs = RuntimeEnvironment.getApplication().getSharedPreferences("q", 0);
        // Runnable::run makes the queue's writes happen inline, so the preferences can be read
        // right away. Case 13 stores an empty string under the key.
        run(new nd.y_2(prefs, "queue", ",", Runnable::run), 13);
        assertEquals("", prefs.getString("queue", null));
        var queue = new nd.y_2(prefs, "queue", ",", Runnable::run);
        queue.add("a");
        queue.add("b");
        // Each added item is written followed by the separator: "a" then "b" gives "a,b,".
        assertEquals("a,b,", prefs.getString("queue", null));

        run(new nd.h0_2.a_2(new Intent("com.example.PUSH"), () -> count[0]++), 14);
        assertEquals(5, count[0]);
        // Case 14 runs the callback, taking count from 4 to 5, and logs a message naming the
        // intent's action under the FirebaseMessaging tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg.contains("com.example.PUSH"));
    }

    @Test
    public void premadeRefreshesTextsOnResume() {
        AppConfig.getInstance().setTranslations(Map.of("premade_step1_title", "Pick a plan"));
        var a = start(com.ixravel.subscription.premade.views.PreMadeStep1Activity.class);
        idleMainLooper();
        // Prefixing "" turns the CharSequence into a String for the comparison.
        assertEquals("Pick a plan", "" + ((TextView) a.findViewById(R.id.title)).getText());
    }

    @Test
    public void deletedAccountLogsOutEverywhere() {
        FeatureFlags.getInstance().update(OrderingBackend.get().getCustomer("u1"));
        z6.AuthManager.getInstance().logIn("token");
        GoogleSignIn.signedInAccount = "sara@example.com";
        ai.SessionStore.INSTANCE.put("k", "v");
        var a = start(com.ixravel.account.views.EditProfileActivity.class);
        a.deleteAccount();
        idleMainLooper();
        assertNull(OrderingBackend.get().getCustomer("u1"));
        assertFalse(z6.AuthManager.getInstance().isLoggedIn() || FeatureFlags.getInstance().isUserLoggedIn());
        // Joining both values into "null null" checks with one assertion that the Google account
        // and the session entry were each cleared.
        assertEquals("null null", GoogleSignIn.signedInAccount + " " + ai.SessionStore.INSTANCE.get("k"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.ixravel.auth.views.AuthActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_delete", false) && a.isFinishing());
    }

    @Test
    public void checkoutEndClearsFlagWhenDetached() {
        var detached = new CartFragment();
        // This fragment is never added to an activity, yet case 17 must still clear the flag.
        detached.isCheckingOut = true;
        run(detached, 17);
        assertFalse(detached.isCheckingOut);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brightCardTextsTurnBlack() {
        int black = RuntimeEnvironment.getApplication().getColor(R.color.black);
        FeatureFlags.getInstance().update(OrderingBackend.get().getCustomer("u1"));
        var bright = start(LoyaltyActivity.class);
        idleMainLooper();
        // Customer u1's card gets a black tier text, while u2's card keeps its card number in a
        // colour other than black.
        assertEquals(black, bright.tier.getCurrentTextColor());
        FeatureFlags.getInstance().update(OrderingBackend.get().getCustomer("u2"));
        var dark = start(LoyaltyActivity.class);
        idleMainLooper();
        assertNotEquals(black, dark.cardNumber.getCurrentTextColor());
    }

    @Test
    public void emptyMenu() {
        NewMenuFragment menu = at(R.id.nav_menu);
        menu.showCategories(false, List.of());
        idleMainLooper();
        // 8 is View.GONE and 0 is View.VISIBLE: with no categories the toolbar hides and the empty
        // message shows.
        assertEquals("8 0", menu.binding.menuToolbar.getVisibility() + " " + menu.binding.emptyMessage.getVisibility());
        // A new fragment has no view yet, so case 20 reads a Kotlin lateinit property before it is
        // set.
        assertThrows(UninitializedPropertyAccessException.class, () -> run(new NewMenuFragment(), 20));
    }
}
