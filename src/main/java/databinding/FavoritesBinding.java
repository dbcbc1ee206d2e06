/*
 * Holds views of the favourites screen that the caller has already found and passes in. Nothing is
 * inflated or looked up here, so each field is exactly the view given in its position.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

// The views of fragment_favorites.
public final class FavoritesBinding {
    public final ConstraintLayout root;
    public final View blocker;
    public final ShimmerFrameLayout shimmer;
    /**
     * SwipeMenuRecyclerView is the swipe-menu library's RecyclerView, whose rows can reveal a menu
     * when swiped.
     */
    public final SwipeMenuRecyclerView recyclerView;
    public final EditText searchEditText;
    public final LinearLayout emptyLayout;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView emptyTextDesc;

    /**
     * The arguments are positional, and emptyText and emptyTextDesc share a type, so swapping them
     * still compiles but puts each text in the other's view.
     */
    public FavoritesBinding(ConstraintLayout root, View blocker, ShimmerFrameLayout shimmer, SwipeMenuRecyclerView recyclerView,
                            EditText searchEditText, LinearLayout emptyLayout, AppCompatTextView emptyText, AppCompatTextView emptyTextDesc) {
        this.root = root;
        this.blocker = blocker;
        this.shimmer = shimmer;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.emptyTextDesc = emptyTextDesc;
    }
}
