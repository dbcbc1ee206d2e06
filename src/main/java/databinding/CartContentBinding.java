package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ro2mary.android.R;

// The views of cart_content: the cart's lines, its subtotal and the checkout button.
public final class CartContentBinding {
    public final LinearLayout lines;
    public final TextView subtotal;
    public final TextView checkoutButton;

    public CartContentBinding(View root) {
        lines = root.findViewById(R.id.lines);
        subtotal = root.findViewById(R.id.subtotal);
        checkoutButton = root.findViewById(R.id.checkout_button);
    }
}
