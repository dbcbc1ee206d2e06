/*
 * Holds the notifications screen's views as the caller passes them: the list, its load-more
 * progress bar, and the empty layout with its two texts.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

// The views of fragment_notifications.
public final class NotificationsFragmentBinding {
    public final CoordinatorLayout root;
    /**
     * A separate argument from root even though both are CoordinatorLayouts; nothing here requires
     * them to be different views.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout layoutEmpty;
    public final ProgressBar loadMoreProgressbar;
    public final RecyclerView rvNotif;
    public final TextView tvNoNotif;
    public final TextView tvNoNotifDesc;

    /**
     * The arguments are positional, and tvNoNotif and tvNoNotifDesc share a type, so swapping them
     * still compiles but puts each text in the other's view.
     */
    public NotificationsFragmentBinding(CoordinatorLayout root, CoordinatorLayout coordinatorLayout, LinearLayout layoutEmpty,
                                        ProgressBar loadMoreProgressbar, RecyclerView rvNotif, TextView tvNoNotif, TextView tvNoNotifDesc) {
        this.root = root;
        this.coordinatorLayout = coordinatorLayout;
        this.layoutEmpty = layoutEmpty;
        this.loadMoreProgressbar = loadMoreProgressbar;
        this.rvNotif = rvNotif;
        this.tvNoNotif = tvNoNotif;
        this.tvNoNotifDesc = tvNoNotifDesc;
    }
}
