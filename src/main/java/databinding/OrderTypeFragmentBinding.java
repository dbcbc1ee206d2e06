/*
 * Inflates fragment_order_type and keeps its root plus the sliding-up panel, the one view the
 * order type screen reaches as a field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ro2mary.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

// The views of fragment_order_type.
public final class OrderTypeFragmentBinding {
    public final View root;
    public final SlidingUpPanelLayout slidingPanel;

    private OrderTypeFragmentBinding(View root) {
        this.root = root;
        slidingPanel = root.findViewById(R.id.sliding_panel);
    }

    /**
     * attachToRoot is false, so the caller must add root to its parent itself.
     */
    public static OrderTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new OrderTypeFragmentBinding(inflater.inflate(R.layout.fragment_order_type, parent, false));
    }
}
