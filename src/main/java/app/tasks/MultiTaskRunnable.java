/*
 * Bundles nine unrelated deferred actions into one Runnable, chosen by taskId and fed two untyped
 * captured values. Five branches serve a Firestore client: handing a value to a one-shot provider,
 * registering an on-stop callback through a headless fragment, reacting to a credential change,
 * forwarding a stream message and collecting a processed result. The rest drive app screens:
 * refreshing the cart after a message, showing a ratings sheet, calling two fragment helpers and
 * navigating from the menu home page to a category. Branches share no state; each casts first and
 * second to the types it expects.
 */
package app.tasks;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.ro2mary.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.history.views.OrdersFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import cart.CartPresenter;
import databinding.CartFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import listeners.ActivityCallback;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.tasks.u_2;
import app.tasks.v_2;
import app.firestore.sync.e0_2;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Codes 0 to 8 each have their own branch, and any other value falls to the category
     * navigation in default.
     */
    public final int taskId;
    public final Object first;
    public final Object second;

    /**
     * taskId comes last, but run() reads only the pair whose meaning that code defines, so the
     * caller must keep first and second in the order the branch casts them.
     */
    public MultiTaskRunnable(Object first, Object second, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    // Runs the action selected by taskId on the two captured values.
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                final v_2 provider = (v_2) this.first;
                final Provider value = (Provider) this.second;
                // The state check runs before the lock. Once b holds anything other than the u_2.b
                // value, a second call reaches the IllegalStateException below.
                if (provider.b == u_2.b) {
                    Deferred.DeferredHandler handler;
                    // Under the provider's monitor, the handler is taken out, the field a is
                    // cleared and the value is stored together, so the monitor is never held while
                    // handler.handle(value) runs.
                    synchronized (provider) {
                        handler = provider.a;
                        provider.a = null;
                        provider.b = value;
                    }
                    handler.handle(value);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            }
            case 1: {
                final FragmentActivity activity = (FragmentActivity) this.first;
                final Runnable runnable = (Runnable) this.second;
                xc.a_2.c_2 observerFragment = xc.a_2.a(xc.a_2.c_2.class,
                        activity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"),
                        "FirestoreOnStopObserverSupportFragment");
                // A fragment that is absent or being removed cannot be reused, so a fresh one is
                // added under the shared tag.
                if (observerFragment == null || observerFragment.isRemoving()) {
                    observerFragment = new xc.a_2.c_2();
                    final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.add(observerFragment, "FirestoreOnStopObserverSupportFragment");
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, where a plain commit would throw.
                    transaction.commitAllowingStateLoss();
                    // Running the pending transaction at once attaches the fragment now, so the
                    // next lookup by tag finds it rather than adding a second one.
                    activity.getSupportFragmentManager().executePendingTransactions();
                }
                final xc.a_2.a_3 onStopCallbacks = observerFragment.q;
                // The list in q.a is changed only while holding q's monitor.
                synchronized (onStopCallbacks) {
                    onStopCallbacks.a.add(runnable);
                }
                break;
            }
            case 2: {
                final app.firestore.sync.p client = (app.firestore.sync.p) this.first;
                final wc.c_2 user = (wc.c_2) this.second;
                // Fails fast with the shown message when client.f has not been set, before
                // anything is read from it.
                hl.BuildInfo.checkState(client.f != null, "SyncEngine not yet initialized");
                ed.k_2.a("FirestoreClient", "Credential changed. Current user: %s", user.a);
                final e0_2 syncEngine = client.f;
                // The new user is always stored, but the cleanup below runs only when it differs
                // from the previous one.
                final boolean userChanged = !syncEngine.m.equals(user);
                syncEngine.m = user;
                if (userChanged) {
                    for (final Object entry : syncEngine.k.entrySet()) {
                        final Iterator<TaskCompletionSource<?>> callbackIterator =
                                ((List<TaskCompletionSource<?>>) ((Map.Entry) entry).getValue()).iterator();
                        while (callbackIterator.hasNext()) {
                            // Each TaskCompletionSource still waiting in any list of k is failed
                            // with a CANCELLED exception, and then k is emptied.
                            callbackIterator.next().setException(new com.google.firebase.firestore.c_2(
                                    com.google.firebase.firestore.c_2.a_2.CANCELLED));
                        }
                    }
                    syncEngine.k.clear();
                    final zc.l_2 store = syncEngine.a_5;
                    // The batch list is taken before store.b(user) and again after the two T
                    // steps, so both the old user's batches and the new user's batches go into the
                    // key set.
                    final List<bd.g_2> batchesBefore = store.d.j();
                    store.b(user);
                    store.a.T("Start IndexManager", new androidx.activity.c_2(store, 9));
                    store.a.T("Start MutationQueue", new androidx.activity.h_2(store, 6));
                    final List<bd.g_2> batchesAfter = store.d.j();
                    lc.e_2 keys = ad.j_2.r;
                    for (final List<bd.g_2> list : Arrays.asList(batchesBefore, batchesAfter)) {
                        final Iterator batchIterator = list.iterator();
                        while (batchIterator.hasNext()) {
                            final Iterator<bd.f_2> mutationIterator = ((bd.g_2) batchIterator.next()).d.iterator();
                            while (mutationIterator.hasNext()) {
                                // Each mutation's field a is folded into keys with b, starting
                                // from ad.j_2.r. For example, old batches touching A and B and a
                                // new batch touching C fold in all three.
                                keys = keys.b(mutationIterator.next().a);
                            }
                        }
                    }
                    syncEngine.h(store.g.c(keys), null);
                }
                final dd.v_2 remoteStore = syncEngine.b;
                // This check runs whether or not the user changed. When remoteStore.e is set,
                // streams are restarted and run() returns.
                if (remoteStore.e) {
                    ed.k_2.a("RemoteStore", "Restarting streams for new credential.");
                    remoteStore.e();
                    return;
                }
                break;
            }
            case 3: {
                final dd.a_2.c_2 owner = (dd.a_2.c_2) this.first;
                final Object val = this.second;
                Objects.requireNonNull(owner);
                // The message is logged only when ed.k_2.c() allows it; %x prints the stream
                // object's identity hash in hex, and the value is forwarded either way.
                if (ed.k_2.c()) {
                    ed.k_2.a(owner.this$0.getClass().getSimpleName(), "(%x) Stream received: %s",
                            System.identityHashCode(owner.this$0), val);
                }
                owner.this$0.f(val);
                break;
            }
            case 4: {
                final zd.a_2 manager = (zd.a_2) this.first;
                final be.h_2 input = (be.h_2) this.second;
                final ud.a_2 logger = zd.a_2.g;
                final ce.e_2 result = manager.b(input);
                // A null result from manager.b is dropped; only non-null results are appended to
                // manager.a.
                if (result != null) {
                    manager.a.add(result);
                    return;
                }
                break;
            }
            case 5: {
                final CartFragment cartFragment = (CartFragment) this.first;
                String message = (String) this.second;
                int defaultIndex = CartFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(cartFragment, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                final CartFragmentBinding binding = cartFragment.binding;
                if (binding == null) {
                    // Both binding and cartPresenter must already be initialised; otherwise this
                    // throws, and the button update never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View checkoutButton = binding.content.checkoutButton;
                final CartPresenter cartPresenter = cartFragment.cartPresenter;
                if (cartPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cartPresenter");
                    throw null;
                }
                // The checkout button is enabled only when the cart has items: a count of 0
                // disables it, and 3 enables it.
                checkoutButton.setEnabled(!(cartPresenter.getItemCount() <= 0));
                try {
                    // The cast, dialog dismissal and toast are inside the try, so a failure there
                    // is only printed and the button state set above is kept.
                    final BaseActivity baseActivity = (BaseActivity) cartFragment.getActivity();
                    if (baseActivity != null) {
                        baseActivity.dismissDialogs();
                        Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 6: {
                OrdersFragment.runOnActivity((BaseActivity) this.first, (OrdersFragment) this.second);
                break;
            }
            case 7: {
                final List ratings = (List) this.first;
                final MainActivity mainActivity = (MainActivity) this.second;
                final MainActivity.Holder holder = MainActivity.HOLDER;
                Intrinsics.checkNotNullParameter(ratings, "$ratings");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                try {
                    final ActivityCallback listener = new ActivityCallback(mainActivity, 20);
                    final RatingsBottomSheetDialogFragment sheet = new RatingsBottomSheetDialogFragment();
                    sheet.listener = listener;
                    // The sheet's own list is cleared and then filled from ratings, so only the
                    // entries captured here are shown.
                    sheet.ratings.clear();
                    sheet.ratings.addAll(ratings);
                    sheet.show(mainActivity.getSupportFragmentManager(),
                            "RatingsBottomSheetDialogFragment");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 8: {
                NewMenuFragment.showAddedToCartFeedback((BaseActivity) this.first,
                        (NewMenuFragment) this.second);
                break;
            }
            default: {
                final NewMenuHomePageFragment newMenuHomePageFragment = (NewMenuHomePageFragment) this.first;
                final MenuCategory menuCategory = (MenuCategory) this.second;
                final int defaultIndex = NewMenuHomePageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(newMenuHomePageFragment, "this$0");
                Intrinsics.checkNotNullParameter(menuCategory, "$menuCategory");
                final NavController navController = NavHostFragment.findNavController(newMenuHomePageFragment);
                final String id = menuCategory.getId();
                Intrinsics.checkNotNullExpressionValue(id, "menuCategory.id");
                final NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    final NavAction action = destination.getAction(R.id.action_home_to_menu);
                    if (action != null) {
                        final Integer actionDestination = action.getDestinationId();
                        // A missing destination id becomes 0, which the check below treats as
                        // having no target.
                        final int destinationId = (actionDestination != null) ? actionDestination : 0;
                        NavGraph graph;
                        // If the current destination is itself a graph, its own children are
                        // searched; otherwise the parent graph is searched.
                        if (destination instanceof NavGraph) {
                            graph = (NavGraph) destination;
                        } else {
                            graph = destination.getParent();
                        }
                        // Navigate only when the action's target exists in the current graph.
                        if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                            final Bundle bundle = new Bundle();
                            bundle.putString("menu_category_id", id);
                            // The bundle carries the category id under menu_category_id, and no
                            // NavOptions are passed.
                            navController.navigate(R.id.action_home_to_menu, bundle, null);
                        }
                    }
                }
                break;
            }
        }
    }
}
