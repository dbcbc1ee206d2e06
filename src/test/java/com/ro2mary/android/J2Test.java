package com.ro2mary.android;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.*;

import androidx.activity.j_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a1_2;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;
import com.ixravel.account.views.AccountDialogFragment;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.curbside.dialog.CurbsideDialogFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.*;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.*;
import com.ixravel.subscription.premade.views.SetDialogFragment;
import com.ixravel.subscription.subhome.views.SubscriptionHomeFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import analytics.AnalyticsHelper;
import backend.OrderingBackend;
import core.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class J2Test {
    static final AppConfig CONFIG = AppConfig.getInstance();

    @Before
    public void reset() {
        OrderingBackend.reset();
    }

    @After
    public void clear() {
        CONFIG.setPopup(null);
        CONFIG.setSelectedStore(null);
        AnalyticsHelper.sDeepLink = "";
    }

    static void run(Object target, int kind) {
        new j_2(target, kind).run();
    }

    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T at(int destination) {
        NavigationActivity a = NavigationActivityTest.start(new Intent().putExtra("navigation", destination));
        return (T) a.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static String rows(SQLiteDatabase db, String column, String table) {
        return DatabaseUtils.stringForQuery(db, "SELECT group_concat(x, ' ') FROM (SELECT " + column + " AS x FROM " + table + " ORDER BY x)", null);
    }

    @Test
    public void appCompatCases() {
        AppCompatActivity a = host();
        Toolbar toolbar = new Toolbar(a);
        a.setContentView(toolbar);
        toolbar.getMenu().add("About");
        ShadowLooper.idleMainLooper();
        run(toolbar, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(toolbar.isOverflowMenuShowing());

        a1_2 tooltip = new a1_2();
        PopupWindow popup = tooltip.b = new PopupWindow(new View(a), 10, 10);
        popup.showAtLocation(toolbar, 0, 0, 0);
        run(tooltip, 2);
        assertFalse(popup.isShowing());

        Dialog dialog = new Dialog(a);
        dialog.show();
        assertThrows(NullPointerException.class, () -> run(dialog, 3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void roomObserverRemovalSyncsOnlyWhenACountReachesZero() {
        o2.j_2 tracker = new o2.j_2(3);
        o2.k_2 client = new o2.k_2(tracker, 0, 1);
        new o2.k_2(tracker, 1, 2);
        run(client, 4);
        run(client, 4); // no entry any more
        assertArrayEquals(new long[]{0, 1, 1}, tracker.i.a);
        assertEquals(Set.of(1, 2), tracker.triggers);
    }

    @Test
    public void sideSheetContinuesOrSettlesAndDropdownIconFollowsPopup() {
        Context app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        View sheet = new View(app);
        parent.addView(sheet, 100, 100);
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.view = sheet;
        behavior.h = SideSheetBehavior.STATE_SETTLING;
        SideSheetBehavior.c_2 settling = new SideSheetBehavior.c_2(behavior);
        settling.a = 3;
        run(settling, 6); // no helper: settles
        assertEquals(3, behavior.h);
        behavior.h = SideSheetBehavior.STATE_SETTLING;
        behavior.i = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
            public boolean tryCaptureView(View child, int pointerId) { return true; }
        });
        behavior.i.smoothSlideViewTo(sheet, 80, 0);
        run(settling, 6);
        assertEquals(SideSheetBehavior.STATE_SETTLING, behavior.h);
        assertTrue(settling.b);

        ta.m_2 dropdown = new ta.m_2(new AutoCompleteTextView(app), sheet);
        dropdown.m = true;
        sheet.setActivated(true);
        run(dropdown, 7);
        assertFalse(dropdown.m || sheet.isActivated());
    }

    @Test
    public void overlayMigrationRebuildsEveryUserThenDeletesItsRow() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        zc.SQLitePersistence persistence = new zc.SQLitePersistence(db);
        db.execSQL("INSERT INTO data_migrations VALUES ('BUILD_OVERLAYS'), ('OTHER')");
        run(new zc.u0_2(persistence), 8); // no uid
        assertEquals("OTHER", rows(db, "migration_name", "data_migrations"));
        db.execSQL("INSERT INTO mutation_queues VALUES ('u1'), ('u2')");
        db.execSQL("INSERT INTO document_mutations VALUES ('u1', 'a', 1), ('u1', 'b', 1), ('u1', 'a', 2), ('u2', 'a', 3)");
        run(new zc.u0_2(persistence), 8);
        assertEquals("u1a2 u1b1 u2a3", rows(db, "uid || path || largest_batch_id", "document_overlays"));
    }

    @Test
    public void streamOpensOnceAndErrorsAreRethrown() {
        int[] opened = {0};
        dd.a_2 stream = new dd.a_2(() -> opened[0]++);
        run(new dd.a_2.c_2(stream), 9);
        Object check = stream.a_5;
        run(new dd.a_2.c_2(stream), 9);
        assertSame(check, stream.a_5);
        assertEquals(2, opened[0]);
        assertTrue(ShadowLog.getLogsForTag("a_2").get(0).msg.endsWith(") Stream is open"));
        assertEquals(dd.w_2.Open, stream.i);
        ShadowLooper.idleMainLooper(dd.a_2.q, MILLISECONDS);
        assertEquals(dd.w_2.Healthy, stream.i);

        RuntimeException failure = new IllegalStateException();
        assertSame(failure, assertThrows(RuntimeException.class, () -> run(failure, 10)));
    }

    @Test
    public void appStartTraceIsLoggedWithItsThreeSubtraces() {
        var t = new AppStartTrace();
        t.v = new AppStartTrace.Timer(100);
        t.w = new AppStartTrace.Timer(150);
        t.x = new AppStartTrace.Timer(170);
        t.y = new AppStartTrace.Timer(200);
        t.z = new AppStartTrace.Session("s1");
        t.r = new ae.d_2(Runnable::run);
        run(t, 11);
        ae.b_2 event = t.r.r.peek();
        ce.m_2 m = (ce.m_2) event.a;
        String spans = m.name + m.clientStartTimeUs + "+" + m.durationUs;
        for (ce.m_2 sub : m.subtraces) spans += " " + sub.name + sub.clientStartTimeUs + "+" + sub.durationUs;
        assertEquals("_as100+100 _astui100+50 _astfd150+20 _asti170+30 s1 FOREGROUND_BACKGROUND", spans + " " + m.perfSessions.get(0).sessionId + " " + event.b);
    }

    static ae.d_2 perf(Context context, Long remoteLogSource, List<String> sent) {
        sd.a_2.e().a.values.clear();
        if (remoteLogSource != null) sd.a_2.e().a.values.put("fpr_log_source", remoteLogSource);
        ae.d_2 manager = new ae.d_2(Runnable::run);
        manager.d("early", ce.d_2.FOREGROUND);
        manager.c(new nb.e_2(context, "app-1"), () -> (source, event) -> sent.add(source + ":" + event));
        manager.d("late", ce.d_2.BACKGROUND);
        return manager;
    }

    @Test
    public void perfTransportInitialisesAndDrainsItsEvents() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2";
        sd.a_2.e().c.values.clear();
        List<String> sent = new ArrayList<>();
        ce.c_2 info = (ce.c_2) perf(app, null, sent).D.r;
        assertEquals(List.of("FIREPERF:early", "FIREPERF:late"), sent);
        assertEquals("app-1 " + app.getPackageName() + " 1.2", info.googleAppId + " " + info.androidAppInfo.packageName + " " + info.androidAppInfo.versionName);
        assertEquals("FIREPERF_AUTOPUSH", perf(app, 462L, sent).x.logSource);
        assertEquals("FIREPERF_AUTOPUSH", perf(app, 5L, sent).x.logSource); // the cached one
        Context unknown = new ContextWrapper(app) {
            public String getPackageName() { return "no.such.app"; }
        };
        assertEquals("", ((ce.c_2) perf(unknown, null, sent).D.r).androidAppInfo.versionName);
    }

    @Test
    public void dialogsCloseOrScroll() {
        FragmentManager fm = host().getSupportFragmentManager();
        DialogFragment account = new AccountDialogFragment(), set = new SetDialogFragment();
        CurbsideDialogFragment curbside = new CurbsideDialogFragment();
        account.showNow(fm, "account");
        set.showNow(fm, "set");
        curbside.showNow(fm, "curbside");
        ShadowLooper.idleMainLooper();
        run(account, 13);
        run(set, 22);
        run(curbside, 15);
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(List.of(curbside), fm.getFragments());
        assertTrue(curbside.scrollView.getScrollY() > 0);
    }

    @Test
    public void cartAfterRefresh() {
        OrderingBackend.get().addToCart(OrderingBackend.get().getMenuItem("i1"), 1);
        CartFragment cart = at(R.id.nav_cart);
        ((NavigationActivity) cart.requireActivity()).showLoadingDialog();
        cart.isRefreshing = true;
        run(cart, 14);
        assertFalse(cart.isRefreshing || ShadowDialog.getLatestDialog().isShowing());
        assertTrue(cart.binding.content.checkoutButton.isEnabled());

        OrderingBackend.reset();
        FragmentManager other = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        CartFragment empty = new CartFragment();
        other.beginTransaction().add(android.R.id.content, empty).commitNow();
        other.beginTransaction().remove(empty).commitNow(); // no host
        empty.binding.content.checkoutButton.setEnabled(true);
        run(empty, 14);
        assertFalse(empty.binding.content.checkoutButton.isEnabled());
    }

    static boolean location(NewMenuFragment menu, Store store, String attributes) {
        CONFIG.setSelectedStore(store);
        CONFIG.setSettings(new Gson().fromJson("{attributes: " + attributes + "}", Settings.class));
        run(menu, 17);
        return CONFIG.isRequestLocation();
    }

    @Test
    public void menuFirstLoadThenLaterLoadsAndLocationRules() {
        AnalyticsHelper.sDeepLink = "items";
        NewMenuFragment menu = at(R.id.nav_menu);
        assertFalse(menu.isFirstLoad);
        assertEquals(View.VISIBLE, menu.binding.menuContainer.getVisibility());
        assertEquals(3, menu.menuCategories.size());
        assertEquals(2, menu.binding.menuBanner.getChildCount());
        assertEquals("", AnalyticsHelper.sDeepLink);
        assertTrue(CONFIG.isRequestLocation()); // forced, no store, default design
        menu.sliderPresenter.sliders.remove(1);
        assertFalse(location(menu, new Store(), "{forceLocation: 1, homeScreenDesign: 'default'}"));
        assertEquals(1, menu.binding.menuBanner.getChildCount()); // the stored ones
        menu.sliderPresenter.sliders.clear();
        assertTrue(location(menu, new Store(), "{forceLocation: 0}"));
        assertEquals(2, menu.binding.menuBanner.getChildCount()); // loaded again
        assertFalse(location(menu, null, "{forceLocation: 1, homeScreenDesign: 'grid'}"));

        int[] changes = {0};
        menu.binding.menuList.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { changes[0]++; }
        });
        run(menu.binding.menuList.getAdapter(), 16);
        assertEquals(1, changes[0]);
    }

    @Test
    public void menuStaysFirstLoadOnAFinishingHost() {
        FragmentActivity a = at(R.id.nav_cart).requireActivity();
        a.finish();
        NewMenuFragment menu = new NewMenuFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue(menu.isFirstLoad);
        assertEquals(View.GONE, menu.binding.menuContainer.getVisibility());
    }

    @Test
    public void menuOpensTheConfiguredPopupOnce() {
        AnalyticsHelper.sDeepLink = "promo";
        CONFIG.setPopup(new Popup());
        NavigationActivity a = (NavigationActivity) at(R.id.nav_menu).requireActivity();
        assertEquals("promo", AnalyticsHelper.sDeepLink);
        assertEquals(R.id.nav_dialog_popup, a.navController.getCurrentDestination().getId());
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertNull(CONFIG.getPopup());
    }

    @Test
    public void homeNotificationOrderTypeAndPayment() throws Exception {
        NewMenuHomePageFragment home = at(R.id.nav_home);
        assertSame(home.menuPresenter.getMenuCategories(), home.menuAdapter.categories);
        run(new NewMenuHomePageFragment(), 18); // no adapter yet
        NavigationActivity a = (NavigationActivity) home.requireActivity();
        a.navController.navigate(R.id.nav_notification);
        ShadowLooper.idleMainLooper();
        run(a.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment(), 19);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_home, a.navController.getCurrentDestination().getId());

        OrderTypeFragment order = at(R.id.nav_order_type);
        run(order, 20);
        for (int frame = 0; frame < 30; frame++) { // Robolectric draws no frames: the slide is stepped here
            ShadowLooper.idleMainLooper(16, MILLISECONDS);
            order.binding.slidingPanel.computeScroll();
        }
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, order.binding.slidingPanel.getPanelState());

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        payment.showLoadingDialog();
        Thread sdk = new Thread(new j_2(payment, 21));
        sdk.start();
        sdk.join();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void subscriptionHomeOffersThreePlanTypes() {
        SubscriptionHomeFragment subscription = new SubscriptionHomeFragment();
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, subscription).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((RecyclerView) subscription.getView()).getAdapter().getItemCount());
    }
}
