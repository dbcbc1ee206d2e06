/*
 * Runs one of many unrelated small jobs as a Runnable, picked by an integer kind fixed at
 * construction, with the single target object cast to the type that kind expects. Callers must
 * pair each kind with a target of the matching type; a mismatch is only detected when run()
 * reaches the cast, as a ClassCastException. The jobs range from view and fragment updates to
 * releasing an observer's per-table counters, rebuilding overlays per user in a data migration,
 * marking a stream open, assembling app-start trace records and initializing a performance
 * transport before draining its queued events.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a1_2;
import androidx.appcompat.widget.w0_2;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import adapter.ItemsAdapter;

import analytics.AnalyticsHelper;

import cart.CartPresenter;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.ro2mary.android.R;
import com.ixravel.account.views.AccountDialogFragment;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.curbside.dialog.CurbsideDialogFragment;
import com.ixravel.newmenu.adapter.NewHomeMenuAdapter;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.notification.views.NotificationFragment;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.subscription.premade.views.SetDialogFragment;
import com.ixravel.subscription.subhome.views.SubscriptionHomeFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import core.AppConfig;

import databinding.CartFragmentBinding;
import databinding.NewMenuBinding;
import databinding.OrderTypeFragmentBinding;

import ed.r_2;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import je.w_2;

import presenter.MenuItemPresenter;

import mvp.BasePresenter;

import nb.e_2;

import runnables.UiRunnable;

import slider.SliderPresenter;

import subscription.SubHomeListener;

import subscriptionview.SubscriptionView;

import zc.j0_2;
import zc.o_2;
import zc.t0_2;
import zc.u0_2;
import zc.x0_2;

/**
 * Both fields are final, so an instance can be posted repeatedly and always runs the same job on
 * the same target.
 */
public final class j_2 implements Runnable {
    /**
     * Selects the job in run(): kinds 1 to 4 and 6 to 22 have their own case, and every other
     * value, including 0 and 5, falls to the default subscription-plan job.
     */
    public final int q;
    /**
     * The job's target, held untyped; each case casts it to the type that case needs.
     */
    public final Object r;

    /**
     * Takes the target first and the kind second and checks neither; a wrong pairing only shows up
     * when run() casts the target.
     */
    public j_2(Object target, int kind) {
        this.q = kind;
        this.r = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.q;
        // Only case 14 uses this, as the 0 or 1 outcome of its subtotal test.
        int flag = 0;
        switch (i) {
            // Opens the overflow menu of the target toolbar.
            case 1:
                ((Toolbar) this.r).showOverflowMenu();
                return;
            case 2:
                ((a1_2) this.r).a();
                return;
            case 3:
                k_2.h(this.r);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            // Looks up the owner's observer in serialTaskQueue.j and, if an entry comes back,
            // decrements a counter per table id it holds, triggering serialTaskQueue.e() only when
            // some counter drops to zero.
            case 4:
                o2.k_2 owner = (o2.k_2) this.r;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                o2.j_2 serialTaskQueue = owner.b;
                o2.j_2.c_2 observer = owner.e;
                // An unset lateinit-style field throws from
                // throwUninitializedPropertyAccessException; the throw null after it is never
                // reached, and the same pattern recurs in the cases below.
                if (observer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("observer");
                    throw null;
                }
                Objects.requireNonNull(serialTaskQueue);
                o2.j_2.d_2 entry;
                // The lookup holds j's monitor, so it cannot interleave with other code that locks
                // j.
                synchronized (serialTaskQueue.j) {
                    entry = serialTaskQueue.j.g(observer);
                }
                // A null entry means nothing is recorded for this observer, and the job ends
                // without touching any counter.
                if (entry != null) {
                    o2.j_2.b_2 queueState = serialTaskQueue.i;
                    int[] ids = entry.b;
                    // The loop works on a copy made by Arrays.copyOf, so it reads a fixed snapshot
                    // of the entry's ids.
                    int[] tableIds = Arrays.copyOf(ids, ids.length);
                    Objects.requireNonNull(queueState);
                    Intrinsics.checkNotNullParameter(tableIds, "tableIds");
                    boolean changed = false;
                    // The whole loop runs inside queueState's monitor, so every decrement and the
                    // write to d happen as one locked step.
                    synchronized (queueState) {
                        for (int tableId : tableIds) {
                            // The old value is read before decrementing, and only the step from
                            // exactly 1 to 0 counts as a change; e.g. ids {3, 3} with a[3] = 2 go
                            // 2 to 1, then 1 to 0, setting d and changed on the second pass.
                            long count = queueState.a[tableId];
                            queueState.a[tableId] = count - 1;
                            if (count == 1) {
                                queueState.d = true;
                                changed = true;
                            }
                        }
                    }
                    // e() runs after the monitor is released and only when at least one counter
                    // reached zero.
                    if (changed) {
                        serialTaskQueue.e();
                        return;
                    }
                    return;
                }
                return;
            // Clears the callback's flag b, then advances the drag helper one settling step.
            case 6:
                SideSheetBehavior.c_2 callback = (SideSheetBehavior.c_2) this.r;
                callback.b = false;
                ViewDragHelper dragHelper = callback.this$0.i;
                // With no helper, or once continueSettling(true) reports no further motion, the
                // behavior moves to state callback.a through u, but only while its state h equals
                // 2; otherwise nothing changes.
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    SideSheetBehavior sideSheetBehavior = callback.this$0;
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.u(callback.a);
                        return;
                    }
                    return;
                }
                // Still settling: hands the same target state back to callback.a so the settle
                // continues.
                callback.a(callback.a);
                return;
            // Reads once whether the delegate's h view shows its popup and passes that value to v
            // before storing it in m, so during v the field m still holds the previous value.
            case 7:
                ta.m_2 delegate = (ta.m_2) this.r;
                boolean isPopupShowing = delegate.h.isPopupShowing();
                delegate.v(isPopupShowing);
                delegate.m = isPopupShowing;
                return;
            // Migration job: collects each distinct uid in mutation_queues, rebuilds overlays for
            // every key touched by that user's queued batches, and then deletes the BUILD_OVERLAYS
            // row.
            case 8:
                u0_2 migration = (u0_2) this.r;
                Objects.requireNonNull(migration);
                final HashSet hashSet = new HashSet();
                // The query result is passed row by row to o_2, which has hashSet and fills it
                // with the uids iterated next.
                migration.q.i0("SELECT DISTINCT uid FROM mutation_queues").d(new o_2(hashSet, 2));
                final x0_2 documentCache = migration.q.v;
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    wc.c_2 user = new wc.c_2((String) it.next());
                    zc.f_2 indexManager = migration.q.A(user);
                    t0_2 mutationQueue = new t0_2(migration.q, migration.q.s, user, indexManager);
                    Set<ad.j_2> keys = new HashSet<>();
                    // The j() result is cast to ArrayList; keys is a set, so a key found in
                    // several batches is passed to i only once.
                    Iterator it2 = ((ArrayList) mutationQueue.j()).iterator();
                    while (it2.hasNext()) {
                        keys.addAll(((bd.g_2) it2.next()).b());
                    }
                    // Each user gets its own overlay cache and mutation queue, while documentCache
                    // is shared across all users.
                    j0_2 overlayCache = new j0_2(migration.q, migration.q.s, user);
                    new zc.h_2(documentCache, mutationQueue, overlayCache, migration.q.A(user)).i(keys);
                }
                // The row is deleted only after every user has been processed; if any user throws
                // first, it stays in data_migrations.
                migration.q.g0("DELETE FROM data_migrations WHERE migration_name = ?", new Object[]{"BUILD_OVERLAYS"});
                return;
            // Logs the stream's identity hash in hex, sets its state to Open and calls m.c().
            case 9:
                dd.a_2.c_2 streamCallback = (dd.a_2.c_2) this.r;
                ed.k_2.a(streamCallback.this$0.getClass().getSimpleName(), "(%x) Stream is open", Integer.valueOf(System.identityHashCode(streamCallback.this$0)));
                dd.a_2 stream = streamCallback.this$0;
                Objects.requireNonNull(stream);
                stream.i = dd.w_2.Open;
                dd.a_2 openedStream = streamCallback.this$0;
                openedStream.m.c();
                // A new task is scheduled through f.a with h and dd.a_2.q only when a_5 is null,
                // so a repeated open does not schedule a second one.
                if (openedStream.a_5 == null) {
                    openedStream.a_5 = openedStream.f.a(openedStream.h, dd.a_2.q, new h_2(openedStream, 8));
                    return;
                }
                return;
            // Rethrows the target exception on whatever thread runs this Runnable.
            case 10:
                RuntimeException runtimeException = (RuntimeException) this.r;
                SecureRandom secureRandom = r_2.a;
                throw runtimeException;
            // Assembles the app-start trace: the top trace starts at v.q and lasts v.b(y); three
            // subtraces cover v to w, w to x and x to y in the same way.
            case 11:
                AppStartTrace appStartTrace = (AppStartTrace) this.r;
                AppStartTrace appStartTrace2 = AppStartTrace.C;
                Objects.requireNonNull(appStartTrace);
                ce.m_2.b_2 traceBuilder = ce.m_2.c0();
                traceBuilder.C(be.b_2.APP_START_TRACE_NAME.toString());
                traceBuilder.A(appStartTrace.v.q);
                traceBuilder.B(appStartTrace.v.b(appStartTrace.y));
                // Capacity 3 matches the three subtraces added below.
                ArrayList subtraces = new ArrayList(3);
                ce.m_2.b_2 onCreateBuilder = ce.m_2.c0();
                onCreateBuilder.C(be.b_2.ON_CREATE_TRACE_NAME.toString());
                onCreateBuilder.A(appStartTrace.v.q);
                onCreateBuilder.B(appStartTrace.v.b(appStartTrace.w));
                subtraces.add((ce.m_2) onCreateBuilder.u());
                ce.m_2.b_2 onStartBuilder = ce.m_2.c0();
                onStartBuilder.C(be.b_2.ON_START_TRACE_NAME.toString());
                onStartBuilder.A(appStartTrace.w.q);
                onStartBuilder.B(appStartTrace.w.b(appStartTrace.x));
                subtraces.add((ce.m_2) onStartBuilder.u());
                ce.m_2.b_2 onResumeBuilder = ce.m_2.c0();
                onResumeBuilder.C(be.b_2.ON_RESUME_TRACE_NAME.toString());
                onResumeBuilder.A(appStartTrace.x.q);
                onResumeBuilder.B(appStartTrace.x.b(appStartTrace.y));
                subtraces.add((ce.m_2) onResumeBuilder.u());
                // w() precedes each static setter that writes into traceBuilder.r, the same
                // pattern every builder in this method follows.
                traceBuilder.w();
                ce.m_2.M((ce.m_2) traceBuilder.r, subtraces);
                // Session info comes from z and is attached after the subtrace list.
                ce.k_2 sessionInfo = appStartTrace.z.a();
                traceBuilder.w();
                ce.m_2.O((ce.m_2) traceBuilder.r, sessionInfo);
                // The built trace goes to r.d tagged FOREGROUND_BACKGROUND.
                appStartTrace.r.d(traceBuilder.u(), ce.d_2.FOREGROUND_BACKGROUND);
                return;
            // Initializes the transport manager: app context and package name, config resolver, a
            // c_2 limiter, the app-state monitor, the log source, then the app-info builders, and
            // finally drains events queued before initialization.
            case 12:
                ae.d_2 transportManager = (ae.d_2) this.r;
                e_2 firebaseApp = transportManager.t;
                firebaseApp.a();
                Context appContext = firebaseApp.a;
                transportManager.z = appContext;
                transportManager.E = appContext.getPackageName();
                transportManager.A = sd.a_2.e();
                Context context = transportManager.z;
                // The limiter is built from the context and an e_2 made of 100 and 1 per minute.
                be.e_2 rate = new be.e_2(100L, 1L, TimeUnit.MINUTES);
                transportManager.B = new ae.c_2(context, rate);
                rd.a_2 appStateMonitor = rd.a_2.a();
                transportManager.C = appStateMonitor;
                Object logger = ae.a_2.d;
                Provider<i7.g_2> transportFactoryProvider = transportManager.w;
                sd.a_2 configResolver = transportManager.A;
                Objects.requireNonNull(configResolver);
                sd.e_2 logSourceFlag;
                // Lazily creates the shared sd.e_2 instance while holding the class lock, so
                // concurrent callers all get the same one.
                synchronized (sd.e_2.class) {
                    if (sd.e_2.r == null) {
                        sd.e_2.r = new sd.e_2();
                    }
                    logSourceFlag = sd.e_2.r;
                }
                Objects.requireNonNull(logSourceFlag);
                // Remote config key fpr_log_source defaults to -1 when no value is set.
                long longValue = configResolver.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                Map<Long, String> map = sd.e_2.s;
                String logSource;
                // A value found in sd.e_2.s with a non-null name wins and is also written to c
                // under the LogSourceName key; e.g. the default -1 is looked up in that map too,
                // and if absent the cached flag value is used, or FIREPERF when nothing is cached.
                if (map.containsKey(Long.valueOf(longValue)) && (logSource = map.get(Long.valueOf(longValue))) != null) {
                    configResolver.c.e("com.google.firebase.perf.LogSourceName", logSource);
                } else {
                    be.d_2<String> cachedLogSource = configResolver.d(logSourceFlag);
                    if (cachedLogSource.c()) {
                        logSource = cachedLogSource.b();
                    } else {
                        logSource = "FIREPERF";
                    }
                }
                // The logger is built only after the log source is settled, since the name is
                // passed into it.
                transportManager.x = new ae.a_2(transportFactoryProvider, logSource);
                WeakReference reference = new WeakReference<>(ae.d_2.I);
                synchronized (appStateMonitor.v) {
                    appStateMonitor.v.add(reference);
                }
                // The builder is stored in D before being filled, and receives the app id from the
                // app's c.b.
                ce.c_2.b_2 appInfoBuilder = ce.c_2.U();
                transportManager.D = appInfoBuilder;
                e_2 firebaseApp2 = transportManager.t;
                firebaseApp2.a();
                String appId = firebaseApp2.c.b;
                appInfoBuilder.w();
                ce.c_2.J((ce.c_2) appInfoBuilder.r, appId);
                // Package name and version are written into the Android-info builder, which is
                // then set on the app-info builder.
                w_2.a_2 androidInfoBuilder = ce.a_2.P();
                String packageName = transportManager.E;
                androidInfoBuilder.w();
                ce.a_2.J((ce.a_2) androidInfoBuilder.r, packageName);
                androidInfoBuilder.w();
                ce.a_2.K((ce.a_2) androidInfoBuilder.r);
                Context context2 = transportManager.z;
                // The version name stays an empty string when the package is not found or its
                // versionName is null.
                String versionName = "";
                try {
                    String installedVersion = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName;
                    if (installedVersion != null) {
                        versionName = installedVersion;
                    }
                } catch (PackageManager.NameNotFoundException unused) {
                }
                androidInfoBuilder.w();
                ce.a_2.L((ce.a_2) androidInfoBuilder.r, versionName);
                appInfoBuilder.w();
                ce.c_2.N((ce.c_2) appInfoBuilder.r, (ce.a_2) androidInfoBuilder.u());
                // s is set to true before the drain starts.
                transportManager.s.set(true);
                // Polls until r is empty; each non-null event is handed to executor y wrapped in a
                // UiRunnable of kind 9, and null polls are skipped.
                while (!transportManager.r.isEmpty()) {
                    final ae.b_2 pendingEvent = transportManager.r.poll();
                    if (pendingEvent != null) {
                        transportManager.y.execute(new UiRunnable(transportManager, pendingEvent, 9));
                    }
                }
                return;
            // Dismisses the account dialog.
            case 13:
                ((AccountDialogFragment) this.r).dismiss();
                return;
            case 14:
                // After a refresh, runs an ActivityAction on the host activity, clears
                // isRefreshing and sets the checkout button's enabled state from the subtotal.
                CartFragment cartFragment = (CartFragment) this.r;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                FragmentActivity activity = cartFragment.getActivity();
                if (activity != null) {
                    // A host that is not a BaseActivity is treated as absent, so the action is
                    // skipped but the button is still updated.
                    if (!(activity instanceof BaseActivity)) {
                        activity = null;
                    }
                    BaseActivity baseActivity = (BaseActivity) activity;
                    CartFragment.ActivityAction activityAction = new CartFragment.ActivityAction(cartFragment);
                    if (baseActivity != null) {
                        activityAction.invoke(baseActivity);
                    }
                }
                cartFragment.isRefreshing = false;
                CartFragmentBinding cartBinding = cartFragment.binding;
                if (cartBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View checkoutButton = cartBinding.content.checkoutButton;
                CartPresenter cartPresenter = cartFragment.cartPresenter;
                if (cartPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
                // Checkout is enabled only for a positive subtotal; e.g. 0.0 leaves the button
                // disabled and 12.5 enables it.
                if (cartPresenter.getSubtotal() > 0.0d) {
                    flag = 1;
                }
                checkoutButton.setEnabled(flag != 0);
                return;
            // 130 is View.FOCUS_DOWN, so the scroll view jumps to its bottom.
            case 15:
                ((CurbsideDialogFragment) this.r).scrollView.fullScroll(130);
                return;
            // Tells the items adapter that its whole data set changed.
            case 16:
                ((ItemsAdapter) this.r).notifyDataSetChanged();
                return;
            // Starts the menu presenter, then either performs first-time setup or reshows cached
            // data, then decides on location and an optional popup.
            case 17:
                NewMenuFragment menuFragment = (NewMenuFragment) this.r;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                BasePresenter basePresenter = menuFragment.menuPresenter;
                if (basePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                    throw null;
                }
                basePresenter.start();
                // First load: setupMenu always runs, but the rest runs only while the fragment is
                // attached to a live activity; otherwise isFirstLoad stays true and the next run
                // repeats the setup.
                if (menuFragment.isFirstLoad) {
                    menuFragment.setupMenu();
                    if (!menuFragment.isRemoving() && menuFragment.getActivity() != null) {
                        Activity activity2 = menuFragment.getActivity();
                        if (!(activity2 != null && activity2.isFinishing())) {
                            NewMenuBinding newMenuBinding = menuFragment.binding;
                            if (newMenuBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            newMenuBinding.menuContainer.setVisibility(View.VISIBLE);
                            menuFragment.isFirstLoad = false;
                            SliderPresenter sliderPresenter = menuFragment.sliderPresenter;
                            if (sliderPresenter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sliderPresenter");
                                throw null;
                            }
                            sliderPresenter.loadSliders();
                            // The deep-link flag is true only for a non-empty sDeepLink equal to
                            // categories or items; e.g. items gives true, while an empty value or
                            // cart gives false.
                            String deepLink = AnalyticsHelper.sDeepLink;
                            Intrinsics.checkNotNullExpressionValue(deepLink, "sDeepLink");
                            boolean openDeepLink = deepLink.length() > 0 && (AnalyticsHelper.sDeepLink.equals("categories") || AnalyticsHelper.sDeepLink.equals("items"));
                            MenuItemPresenter menuItemPresenter = menuFragment.menuPresenter;
                            if (menuItemPresenter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                            menuItemPresenter.loadMenu(openDeepLink, false, true);
                            // The fragment's category list is cleared and refilled from the
                            // presenter after loadMenu, so it holds whatever the presenter returns
                            // at this point.
                            menuFragment.menuCategories.clear();
                            ArrayList<MenuCategory> menuCategories = menuFragment.menuCategories;
                            MenuItemPresenter menuItemPresenter2 = menuFragment.menuPresenter;
                            if (menuItemPresenter2 != null) {
                                menuCategories.addAll(menuItemPresenter2.getMenuCategories());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        }
                    }
                } else {
                    // Later loads reuse the presenter's current categories instead of calling
                    // loadMenu again.
                    MenuItemPresenter menuItemPresenter3 = menuFragment.menuPresenter;
                    if (menuItemPresenter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    }
                    List<MenuCategory> categories = menuItemPresenter3.getMenuCategories();
                    Intrinsics.checkNotNullExpressionValue(categories, "menuPresenter.menuCategories");
                    menuFragment.showCategories(false, categories);
                    SliderPresenter sliderPresenter2 = menuFragment.sliderPresenter;
                    if (sliderPresenter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sliderPresenter");
                        throw null;
                    }
                    // Cached sliders are shown only when the list is non-empty and the fragment is
                    // added; otherwise they are reloaded.
                    if (sliderPresenter2.sliders.size() <= 0 || !menuFragment.isAdded()) {
                        SliderPresenter sliderPresenter3 = menuFragment.sliderPresenter;
                        if (sliderPresenter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sliderPresenter");
                            throw null;
                        }
                        sliderPresenter3.loadSliders();
                    } else {
                        SliderPresenter sliderPresenter4 = menuFragment.sliderPresenter;
                        if (sliderPresenter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sliderPresenter");
                            throw null;
                        }
                        ArrayList<Slide> sliders = sliderPresenter4.sliders;
                        Intrinsics.checkNotNullExpressionValue(sliders, "sliderPresenter.sliders");
                        menuFragment.showSliders(sliders);
                    }
                }
                // Location is requested when forceLocation is 0, or when it is non-zero but no
                // store is selected and the home design is default; e.g. forceLocation 1 with a
                // store selected clears the request flag instead.
                if (AppConfig.getInstance().getSettings().getAttributes().getForceLocation() == 0 || (AppConfig.getInstance().getSelectedStore() == null && AppConfig.getInstance().getSettings().getAttributes().getForceLocation() != 0 && Intrinsics.areEqual(AppConfig.getInstance().getSettings().getAttributes().getHomeScreenDesign(), "default"))) {
                    MenuItemPresenter menuItemPresenter4 = menuFragment.menuPresenter;
                    if (menuItemPresenter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                        throw null;
                    }
                    menuItemPresenter4.requestLocation();
                } else {
                    AppConfig.getInstance().setRequestLocation(false);
                }
                // A pending popup registers the POPUP_RESULT listener before navigating, so the
                // listener is in place when a result comes back.
                if (AppConfig.getInstance().getPopup() != null) {
                    FragmentKt.setFragmentResultListener(menuFragment, NewMenuFragment.POPUP_RESULT, new NewMenuFragment.PopupListener(menuFragment));
                    NavController navController = NavHostFragment.findNavController(menuFragment);
                    Bundle bundle = new Bundle();
                    NavDestination destination = navController.getCurrentDestination();
                    if (destination != null) {
                        NavAction action = destination.getAction(R.id.action_menu_to_dialog_popup);
                        if (action != null) {
                            // A destination id of 0 is treated as unset, and navigation is then
                            // skipped.
                            int destinationId = 0;
                            Integer actionDestination = action.getDestinationId();
                            if (actionDestination != null) {
                                destinationId = actionDestination;
                            }
                            // The target is looked up in the current destination when it is a
                            // graph, otherwise in its parent graph; navigation happens only if
                            // that node exists there, with an empty bundle.
                            NavGraph navGraph = destination instanceof NavGraph ? (NavGraph) destination : destination.getParent();
                            if (destinationId != 0 && navGraph != null && navGraph.findNode(destinationId) != null) {
                                navController.navigate(R.id.action_menu_to_dialog_popup, bundle, null);
                            }
                        }
                    }
                }
                return;
            // Swaps the adapter's categories for the presenter's list and redraws; with no adapter
            // nothing happens, while an unset presenter throws.
            case 18:
                NewMenuHomePageFragment homeFragment = (NewMenuHomePageFragment) this.r;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                NewHomeMenuAdapter menuAdapter = homeFragment.menuAdapter;
                if (menuAdapter != null) {
                    MenuItemPresenter menuItemPresenter5 = homeFragment.menuPresenter;
                    if (menuItemPresenter5 != null) {
                        menuAdapter.categories = menuItemPresenter5.getMenuCategories();
                        menuAdapter.notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                    throw null;
                }
                return;
            // Pops the notification screen by navigating up in its NavController.
            case 19:
                NotificationFragment notificationFragment = (NotificationFragment) this.r;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                NavHostFragment.findNavController(notificationFragment).navigateUp();
                return;
            // Hides the order-type sliding panel; an unset binding throws.
            case 20:
                OrderTypeFragment orderFragment = (OrderTypeFragment) this.r;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                OrderTypeFragmentBinding orderTypeFragmentBinding = orderFragment.binding;
                if (orderTypeFragmentBinding != null) {
                    orderTypeFragmentBinding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // The payment work itself is a w0_2 of kind 15, run on the activity's UI thread.
            case 21:
                PaymentActivity paymentActivity = (PaymentActivity) this.r;
                Objects.requireNonNull(paymentActivity);
                paymentActivity.runOnUiThread(new w0_2(paymentActivity, 15));
                return;
            // Dismisses the set dialog.
            case 22:
                ((SetDialogFragment) this.r).dismiss();
                return;
            // Reached by every kind without its own case; the target must be a
            // SubscriptionHomeFragment.
            default:
                SubHomeListener subHomeListener = ((SubscriptionHomeFragment) this.r).subHomeListener;
                Objects.requireNonNull(subHomeListener);
                // Asks the listener's view, cast to SubscriptionView, to show plan types 1, 2 and
                // 3 in that order.
                ArrayList<Integer> planTypes = new ArrayList<>();
                planTypes.add(1);
                planTypes.add(2);
                planTypes.add(3);
                ((SubscriptionView) subHomeListener.view).showPlans(planTypes);
                return;
        }
    }
}
