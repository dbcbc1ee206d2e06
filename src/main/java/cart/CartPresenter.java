package cart;

import java.util.List;

import backend.OrderingBackend;

/**
 * The customer's cart, as the ordering backend holds it.
 */
public class CartPresenter {
    private final OrderingBackend backend = OrderingBackend.get();

    public List<OrderingBackend.CartLine> getLines() {
        return backend.getCart();
    }

    public int getItemCount() {
        return backend.getCartCount();
    }

    public double getSubtotal() {
        return backend.getSubtotal();
    }
}
