/*
 * Runs one of two deferred actions chosen by an integer code, on up to four untyped values
 * captured at construction. Code 0 blocks until a TaskCompletionSource's task finishes, then
 * passes its result, a Context and a settings object to p.a. Every other code marks a
 * NewMenuFragment and starts NavigationActivity with the category and item ids as extras.
 */
package app.firestore.sync;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ro2mary.android.R;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;

import app.firestore.sync.p;

public final class CallbackRunnable implements Runnable {

    /**
     * Selects the branch in run(): 0 takes the Tasks.await path, and any other value takes the
     * menu-item launch.
     */
    public final int taskId;
    /**
     * What first through fourth hold depends on taskId, and run() casts them without checking, so
     * a value of the wrong type fails with ClassCastException only when the branch runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CallbackRunnable(Object first, Object second, Object third, Object fourth, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // Runs the action selected by taskId on the four captured values.
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                final p client = (p) this.first;
                final TaskCompletionSource<?> source = (TaskCompletionSource<?>) this.second;
                final Context context = (Context) this.third;
                final com.google.firebase.firestore.d_2 settings = (com.google.firebase.firestore.d_2) this.fourth;
                Objects.requireNonNull(client);
                try {
                    // Tasks.await blocks this thread until the task completes, so run() must
                    // execute off the main thread, where Play services rejects await.
                    client.a(
                            context,
                            (wc.c_2) Tasks.await(source.getTask()),
                            settings);
                } catch (InterruptedException | ExecutionException e) {
                    // run() cannot throw checked exceptions, so an interruption or a failed task
                    // is rethrown unchecked with the original as its cause.
                    throw new RuntimeException(e);
                }
                break;
            }
            default: {
                final NewMenuFragment fragment = (NewMenuFragment) this.first;
                final Context activity = (FragmentActivity) this.second;
                final String categoryId = (String) this.third;
                final String menuItemId = (String) this.fourth;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$it");
                Intrinsics.checkNotNullParameter(categoryId, "$categoryId");
                Intrinsics.checkNotNullParameter(menuItemId, "$menuItemId");
                // The flag is set before the launch, so it stays true even if startActivity
                // throws.
                fragment.openedMenuItem = true;
                final Intent intent = new Intent(activity, NavigationActivity.class);
                intent.putExtra("navigation", R.id.nav_menu_item);
                intent.putExtra("menu_category_id", categoryId);
                intent.putExtra("menu_item_id", menuItemId);
                intent.putExtra("cart_menu_item_position", -1);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
