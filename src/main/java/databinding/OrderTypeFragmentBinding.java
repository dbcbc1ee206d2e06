package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ro2mary.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

// The views of fragment_order_type.
public final class OrderTypeFragmentBinding {
    public final SlidingUpPanelLayout root;
    public final SlidingUpPanelLayout slidingPanel;

    private OrderTypeFragmentBinding(SlidingUpPanelLayout root) {
        this.root = root;
        slidingPanel = root;
    }

    public static OrderTypeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new OrderTypeFragmentBinding((SlidingUpPanelLayout) inflater.inflate(R.layout.fragment_order_type, parent, false));
    }
}
