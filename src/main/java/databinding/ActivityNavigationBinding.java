/*
 * Keeps the navigation activity's root layout, its main toolbar and the polygon image as fields
 * for the code that reads them.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

// The views of activity_navigation that are read; the other arguments are unused.
public final class ActivityNavigationBinding {
    public final ConstraintLayout root;
    /**
     * This is a binding of its own, so the toolbar's views are reached through it.
     */
    public final MainToolbarBinding mainToolbar;
    public final AppCompatImageView polygon;

    public ActivityNavigationBinding(ConstraintLayout root, ConstraintLayout bubbleOrderLayout, FragmentContainerView fragmentContainerView,
                                     MainToolbarBinding mainToolbar, AppCompatImageView polygon, TextView scheduleOrderLabel, int unused) {
        this.root = root;
        this.mainToolbar = mainToolbar;
        this.polygon = polygon;
    }
}
