/*
 * Keeps the coupon list screen's views as fields, as the caller passes them: the list, its
 * pull-to-refresh wrapper, and the empty layout with its title and subtitle.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of fragment_digital_coupons. The trailing int is a class-merge tag of the shrinker and
 * means nothing here.
 */
public final class FragmentDigitalCouponsBinding {
    /**
     * The root is private and reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout empty;
    public final AppCompatTextView emptySubtitle;
    public final AppCompatTextView emptyTitle;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * emptySubtitle comes before emptyTitle here, and both are AppCompatTextView, so mixing up the
     * order still compiles but swaps the two texts.
     */
    public FragmentDigitalCouponsBinding(ConstraintLayout rootView, LinearLayout empty, AppCompatTextView emptySubtitle,
                                         AppCompatTextView emptyTitle, RecyclerView recyclerView,
                                         SwipeRefreshLayout swipeRefreshLayout, int mergeTag) {
        this.rootView = rootView;
        this.empty = empty;
        this.emptySubtitle = emptySubtitle;
        this.emptyTitle = emptyTitle;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
