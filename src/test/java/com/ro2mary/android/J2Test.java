/*
 * Exercises single runnable objects of the app and its libraries by calling run(target, kind),
 * which wraps the target with a kind in j_2 and runs it at once, then checks the state the target
 * is left in. The tests cover toolbars, popups and dialogs, a side sheet settling, a SQLite data
 * migration, a stream's state, app-start spans, and the performance transport in perf(). Further
 * tests open app screens through NavigationActivity, directly or via at(), and look at popup and
 * deep link handling, the menu's location request, back handling, an order type panel and the
 * payment flow. Because AppConfig is a shared singleton and sDeepLink is static, clear() undoes
 * the popup, store and deep link after each test.
 */
package com.ro2mary.android;

import static analytics.AnalyticsHelper.sDeepLink;
import static com.google.android.material.sidesheet.SideSheetBehavior.STATE_SETTLING;
import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.*;
import android.database.sqlite.SQLiteDatabase;
import android.view.*;
import android.widget.*;
import androidx.activity.j_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.*;
import com.ixravel.solosdk.api.models.objects.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import java.util.*;
import backend.OrderingBackend;
import core.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class J2Test {
    /**
     * The same AppConfig instance the app reads, so setting a popup, store or settings here
     * changes what the screens under test see.
     */
    static final AppConfig CONFIG = AppConfig.getInstance();

    @Before
    public void reset() {
        OrderingBackend.reset();
    }

    @After
    public void clear() {
        // Without these resets a popup or store set by one test would be shown or used by the next
        // activity another test starts.
        CONFIG.setPopup(null);
        CONFIG.setSelectedStore(null);
        sDeepLink = "";
    }

    /**
     * The kind number picks which body j_2 runs for the target, and the run happens on the calling
     * thread.
     */
    static void run(Object target, int kind) {
        new j_2(target, kind).run();
    }

    /**
     * setup() takes the activity through create, start, resume and visible before returning it.
     */
    static <T extends android.app.Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Takes the activity's primary navigation fragment, the nav host, then the fragment that host
     * marks primary in its child manager, which is the screen on show.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity a) {
        return (T) a.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Opens NavigationActivity through NavigationActivityTest.start with the destination as the
     * navigation extra, and returns the screen shown there.
     */
    static <T extends Fragment> T at(int destination) {
        return shown(NavigationActivityTest.start(new Intent().putExtra("navigation", destination)));
    }

    /**
     * Sorts the column's values in a subquery and joins them with single spaces, so a table's
     * contents can be compared as one string.
     */
    static String rows(SQLiteDatabase db, String column, String table) {
        return android.database.DatabaseUtils.stringForQuery(db, "SELECT group_concat(x, ' ') FROM (SELECT " + column + " AS x FROM " + table + " ORDER BY x)", null);
    }

    @Test
    public void appCompat() {
        var a = start(AppCompatActivity.class);
        var bar = new Toolbar(a);
        a.setContentView(bar);
        bar.getMenu().add("About");
        idleMainLooper();
        // Kind 1 on a Toolbar opens its overflow menu, which already holds the About item.
        run(bar, 1);
        idleMainLooper();
        assertTrue(bar.isOverflowMenuShowing());
        var tip = new androidx.appcompat.widget.a1_2();
        var p = tip.b = new PopupWindow(new View(a), 10, 10);
        p.showAtLocation(bar, 0, 0, 0);
        // Kind 2 dismisses the PopupWindow held in the tip's b field.
        run(tip, 2);
        assertFalse(p.isShowing());
        var d = new android.app.Dialog(a);
        d.show();
        // Kind 3 on a Dialog throws NullPointerException, and the dialog is no longer showing
        // afterwards.
        assertThrows(NullPointerException.class, () -> run(d, 3));
        assertFalse(d.isShowing());
    }

    @Test
    public void library() {
        var t = new o2.j_2(3);
        var c = new o2.k_2(t, 0, 1);
        new o2.k_2(t, 1, 2);
        // Only c is run, twice, and the asserts then read t's array and triggers.
        run(c, 4);
        run(c, 4);
        assertArrayEquals(new long[]{0, 1, 1}, t.i.a);
        // The triggers are the third arguments, 1 and 2, of both k_2 objects built on t, including
        // the one that was never run.
        assertEquals(Set.of(1, 2), t.triggers);

        Context app = RuntimeEnvironment.getApplication();
        var parent = new FrameLayout(app);
        var sheet = new View(app);
        parent.addView(sheet, 100, 100);
        var b = new SideSheetBehavior();
        b.view = sheet;
        b.h = STATE_SETTLING;
        // s.a is set to 3, the state that b.h should take once the sheet has settled.
        var s = new SideSheetBehavior.c_2(b);
        s.a = 3;
        run(s, 6); // no helper: settles
        assertEquals(3, b.h);
        // A drag helper with a slide still in progress is put back in b.i, so the sheet cannot
        // settle yet.
        b.h = STATE_SETTLING;
        b.i = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
            public boolean tryCaptureView(View v, int id) { return true; }
        });
        b.i.smoothSlideViewTo(sheet, 80, 0);
        run(s, 6);
        // While the helper is still moving, the state stays settling and s.b becomes true.
        assertEquals(STATE_SETTLING + " true", b.h + " " + s.b);

        var drop = new ta.m_2(new AutoCompleteTextView(app), sheet);
        drop.m = true;
        sheet.setActivated(true);
        // Running the drop object clears both its m flag and the view's activated state.
        run(drop, 7);
        assertFalse(drop.m || sheet.isActivated());

        RuntimeException e = new IllegalStateException();
        // Kind 10 throws the very exception it was given, not a wrapper, as assertSame checks.
        assertSame(e, assertThrows(RuntimeException.class, () -> run(e, 10)));

        var db = SQLiteDatabase.create(null);
        // An in-memory database is used, and building the persistence gives it the tables that the
        // INSERTs below fill.
        var m = new zc.u0_2(new zc.SQLitePersistence(db));
        db.execSQL("INSERT INTO data_migrations VALUES ('BUILD_OVERLAYS'), ('OTHER')");
        // Even with no mutation queues the run deletes the BUILD_OVERLAYS row and keeps OTHER.
        run(m, 8); // no uid
        assertEquals("OTHER", rows(db, "migration_name", "data_migrations"));
        db.execSQL("INSERT INTO mutation_queues VALUES ('u1'), ('u2')");
        db.execSQL("INSERT INTO document_mutations VALUES ('u1', 'a', 1), ('u1', 'b', 1), ('u1', 'a', 2), ('u2', 'a', 3)");
        run(m, 8);
        // Rows become one per uid and path with the largest batch id: u1 a has batches 1 and 2, so
        // 2; u1 b 1; u2 a 3.
        assertEquals("u1a2 u1b1 u2a3", rows(db, "uid || path || largest_batch_id", "document_overlays"));

        int[] opened = {0};
        // The lambda counts how often the stream opens.
        var stream = new dd.a_2(() -> opened[0]++);
        run(new dd.a_2.c_2(stream), 9);
        Object timer = stream.a_5;
        run(new dd.a_2.c_2(stream), 9);
        // The second run opens the stream again but keeps the same timer object in a_5.
        assertSame(timer, stream.a_5);
        assertEquals("2 Open", opened[0] + " " + stream.i);
        assertTrue(ShadowLog.getLogsForTag("a_2").get(0).msg.endsWith(") Stream is open"));
        // After dd.a_2.q milliseconds pass on the main looper, the stream's state moves from Open
        // to Healthy.
        idleMainLooper(dd.a_2.q, MILLISECONDS);
        assertEquals(dd.w_2.Healthy, stream.i);

        var trace = new AppStartTrace();
        trace.v = new AppStartTrace.Timer(100);
        trace.w = new AppStartTrace.Timer(150);
        trace.x = new AppStartTrace.Timer(170);
        trace.y = new AppStartTrace.Timer(200);
        trace.z = new AppStartTrace.Session("s1");
        trace.r = new ae.d_2(Runnable::run);
        // trace.r gets an ae.d_2 built on a direct executor, so the event from kind 11 is queued
        // before the next line reads it.
        run(trace, 11);
        var event = trace.r.r.peek();
        var span = (ce.m_2) event.a;
        String spans = span.name + span.clientStartTimeUs + "+" + span.durationUs;
        for (var sub : span.subtraces) spans += " " + sub.name + sub.clientStartTimeUs + "+" + sub.durationUs;
        // From the timers at 100, 150, 170 and 200: the span starts at 100 and lasts 100, and the
        // three sub-spans run 100+50, 150+20 and 170+30, each ending where the next starts.
        assertEquals("_as100+100 _astui100+50 _astfd150+20 _asti170+30 s1 FOREGROUND_BACKGROUND", spans + " " + span.perfSessions.get(0).sessionId + " " + event.b);
    }

    /**
     * Builds an ae.d_2 on a direct executor and records each sent event as "source:event" in sent.
     * When logSource is given it is put into the remote config values first.
     */
    static ae.d_2 perf(Context context, Long logSource, List<String> sent) {
        var remote = sd.a_2.e().a.values;
        // The values map is cleared first so an fpr_log_source from an earlier call only comes
        // back if it is put again.
        remote.clear();
        if (logSource != null) remote.put("fpr_log_source", logSource);
        var m = new ae.d_2(Runnable::run);
        // This event is logged before the transport is set in c(), yet the test expects it to be
        // sent ahead of "late".
        m.d("early", ce.d_2.FOREGROUND);
        m.c(new nb.e_2(context, "app-1"), () -> (source, event) -> sent.add(source + ":" + event));
        m.d("late", ce.d_2.BACKGROUND);
        return m;
    }

    @Test
    public void perfTransport() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the package's version name to 1.2 so the app info read by the transport has a known
        // value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2";
        sd.a_2.e().c.values.clear();
        List<String> sent = new ArrayList<>();
        var info = (ce.c_2) perf(app, null, sent).D.r;
        assertEquals(List.of("FIREPERF:early", "FIREPERF:late"), sent);
        assertEquals("app-1 " + app.getPackageName() + " 1.2", info.googleAppId + " " + info.androidAppInfo.packageName + " " + info.androidAppInfo.versionName);
        // A log source of 462 from remote config selects FIREPERF_AUTOPUSH.
        assertEquals("FIREPERF_AUTOPUSH", perf(app, 462L, sent).x.logSource);
        assertEquals("FIREPERF_AUTOPUSH", perf(app, 5L, sent).x.logSource); // cached
        Context unknown = new ContextWrapper(app) {
            public String getPackageName() { return "no.such.app"; }
        };
        // A package name the package manager does not know leaves the version name as an empty
        // string.
        assertEquals("", ((ce.c_2) perf(unknown, null, sent).D.r).androidAppInfo.versionName);
    }

    @Test
    public void dialogsCloseOrScrollAndPlans() {
        var fm = start(AppCompatActivity.class).getSupportFragmentManager();
        DialogFragment account = new com.ixravel.account.views.AccountDialogFragment(), set = new com.ixravel.subscription.premade.views.SetDialogFragment();
        var curbside = new com.ixravel.curbside.dialog.CurbsideDialogFragment();
        // showNow adds each dialog at once, so after the loop all three are open in the same
        // manager.
        account.showNow(fm, "account");
        set.showNow(fm, "set");
        curbside.showNow(fm, "curbside");
        idleMainLooper();
        // Tapping the first child of a dialog's root closes it, for both account and set.
        for (var d : List.of(account, set)) ((ViewGroup) d.requireView()).getChildAt(0).performClick();
        // Waiting 1000 ms lets the dismissals and the curbside dialog's scroll run.
        idleMainLooper(1000, MILLISECONDS);
        assertEquals(List.of(curbside), fm.getFragments());
        // Curbside stays open and its scroll view has moved down from the top.
        assertTrue(curbside.scrollView.getScrollY() > 0);

        Fragment plans = at(R.id.nav_subscription_home);
        assertEquals(3, ((RecyclerView) plans.getView()).getAdapter().getItemCount());
    }

    @Test
    public void emptyCartAfterRefreshWithoutHost() {
        var fm = start(FragmentActivity.class).getSupportFragmentManager();
        var empty = new CartFragment();
        // commitNow attaches the cart fragment at once, so its binding exists before the button is
        // enabled.
        fm.beginTransaction().add(android.R.id.content, empty).commitNow();
        empty.binding.content.checkoutButton.setEnabled(true);
        fm.beginTransaction().remove(empty).commitNow(); // no host
        idleMainLooper();
        // Work posted before removal still runs after the fragment lost its host, and it disables
        // the checkout button.
        assertFalse(empty.binding.content.checkoutButton.isEnabled());
    }

    /**
     * Selects a store and settings, runs the menu with kind 17 and returns the location request
     * flag with the banner's child count.
     */
    static String location(NewMenuFragment menu, Store store, String attributes) {
        CONFIG.setSelectedStore(store);
        // Gson reads the unquoted keys and single-quoted values in the attributes text passed in.
        CONFIG.setSettings(new com.google.gson.Gson().fromJson("{attributes: " + attributes + "}", Settings.class));
        run(menu, 17);
        return CONFIG.isRequestLocation() + " " + menu.binding.menuBanner.getChildCount();
    }

    @Test
    public void menuPopupFirstLoadAndLocation() {
        sDeepLink = "promo";
        CONFIG.setPopup(new Popup());
        var a = (NavigationActivity) at(R.id.nav_menu).requireActivity();
        // A pending popup is shown without consuming the deep link.
        assertEquals("promo", sDeepLink);
        assertEquals(R.id.nav_dialog_popup, a.navController.getCurrentDestination().getId());
        getLatestDialog().dismiss();
        idleMainLooper();
        // Dismissing the popup dialog clears the stored popup so it is not shown again.
        assertNull(CONFIG.getPopup());

        // The activity is finishing when the new menu fragment is added, and the asserts then
        // expect a first load with the menu container GONE (8).
        a.finish();
        var menu = new NewMenuFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        idleMainLooper();
        assertEquals("true 8", menu.isFirstLoad + " " + menu.binding.menuContainer.getVisibility());

        sDeepLink = "items";
        // With the items deep link the menu opens straight into its categories.
        menu = at(R.id.nav_menu);
        var b = menu.binding;
        // Not a first load, container VISIBLE (0) and 3 categories, and the deep link has then
        // been cleared.
        assertEquals("false 0 3", menu.isFirstLoad + " " + b.menuContainer.getVisibility() + " " + menu.menuCategories.size());
        assertEquals("", sDeepLink);
        assertEquals("true 2", CONFIG.isRequestLocation() + " " + b.menuBanner.getChildCount()); // forced, no store, default design
        // Removing one of two sliders makes the next run build the banner from the stored slider
        // alone, hence a count of 1.
        menu.sliderPresenter.sliders.remove(1);
        assertEquals("false 1", location(menu, new Store(), "{forceLocation: 1, homeScreenDesign: 'default'}")); // stored sliders
        // With no sliders left they are loaded again, so the banner is back to 2 children.
        menu.sliderPresenter.sliders.clear();
        assertEquals("true 2", location(menu, new Store(), "{forceLocation: 0}")); // loaded again
        // With no store selected, location is not requested even though forceLocation is 1.
        assertEquals("false 2", location(menu, null, "{forceLocation: 1, homeScreenDesign: 'grid'}"));

        int[] changes = {0};
        b.menuList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { changes[0]++; }
        });
        // Kind 16 on the menu list adapter causes exactly one onChanged call.
        run(b.menuList.getAdapter(), 16);
        assertEquals(1, changes[0]);
    }

    @Test
    public void homeNotificationOrderTypeAndPayment() throws Exception {
        NewMenuHomePageFragment home = at(R.id.nav_home);
        // The adapter holds the presenter's category list itself, so changes to that list reach
        // it.
        assertSame(home.menuPresenter.getMenuCategories(), home.menuAdapter.categories);
        // Kind 18 on a fragment that has no adapter yet runs without throwing.
        run(new NewMenuHomePageFragment(), 18); // no adapter yet
        var a = (NavigationActivity) home.requireActivity();
        a.navController.navigate(R.id.nav_notification);
        idleMainLooper();
        // The back press is posted, so the destination only changes once the looper is idled
        // below.
        a.getOnBackPressedDispatcher().onBackPressed(); // posted
        assertEquals(R.id.nav_notification, a.navController.getCurrentDestination().getId());
        idleMainLooper();
        assertEquals(R.id.nav_home, a.navController.getCurrentDestination().getId());

        var panel = ((com.ixravel.order.views.OrderTypeFragment) at(R.id.nav_order_type)).binding.slidingPanel;
        ((LinearLayout) panel.getChildAt(1)).getChildAt(0).performClick(); // an order type
        // 60 steps of 16 ms cover 960 ms. The panel is hidden by step 30, and tapping the page
        // then brings it back to collapsed.
        for (int frame = 0; frame < 60; frame++) { // no frames drawn here: the slide is stepped
            if (frame == 30) {
                assertEquals(HIDDEN, panel.getPanelState());
                panel.getChildAt(0).performClick(); // the page
            }
            idleMainLooper(16, MILLISECONDS);
            panel.computeScroll();
        }
        assertEquals(COLLAPSED, panel.getPanelState());

        // The payment screen shows the saved cards dialog on start, with the amount 25.00.
        var pay = Robolectric.buildActivity(com.ixravel.payment.views.PaymentActivity.class, new Intent().putExtra("amount", "25.00")).setup().get();
        // Choosing a new card closes the saved cards dialog and shows another dialog.
        pay.savedCardsDialog.findViewById(R.id.new_card).performClick();
        assertFalse(pay.savedCardsDialog.isShowing() || !getLatestDialog().isShowing());
        var next = shadowOf(pay).getNextStartedActivity();
        // The card library's payment activity is started with the same amount.
        assertEquals("company.tap.gosellapi.internal.activities.GoSellPaymentActivity 25.00", next.getComponent().getClassName() + " " + next.getStringExtra("amount"));
        // Result code 0, the value of RESULT_CANCELED, closes the dialog that was left open.
        shadowOf(pay).receiveResult(next, 0, null);
        assertFalse(getLatestDialog().isShowing());
    }
}
