package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

// The views of activity_navigation; the last argument is unused.
public final class ActivityNavigationBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout bubbleOrderLayout;
    public final FragmentContainerView fragmentContainerView;
    public final MainToolbarBinding mainToolbar;
    public final AppCompatImageView polygon;
    public final TextView scheduleOrderLabel;

    public ActivityNavigationBinding(ConstraintLayout root, ConstraintLayout bubbleOrderLayout, FragmentContainerView fragmentContainerView,
                                     MainToolbarBinding mainToolbar, AppCompatImageView polygon, TextView scheduleOrderLabel, int unused) {
        this.root = root;
        this.bubbleOrderLayout = bubbleOrderLayout;
        this.fragmentContainerView = fragmentContainerView;
        this.mainToolbar = mainToolbar;
        this.polygon = polygon;
        this.scheduleOrderLabel = scheduleOrderLabel;
    }
}
