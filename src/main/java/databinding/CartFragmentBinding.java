/*
 * Inflates fragment_cart and binds its content view, so the cart's lines, subtotal and checkout
 * button are reached through content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ro2mary.android.R;

public final class CartFragmentBinding {
    public final View root;
    public final CartContentBinding content;

    private CartFragmentBinding(View root) {
        this.root = root;
        // The view with id content must exist in fragment_cart, since CartContentBinding looks its
        // views up on it.
        content = new CartContentBinding(root.findViewById(R.id.content));
    }

    public static CartFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new CartFragmentBinding(inflater.inflate(R.layout.fragment_cart, parent, false));
    }
}
