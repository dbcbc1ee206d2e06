package cart;

import java.util.List;

import backend.OrderingBackend;
import core.AppConfig;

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

    // The discount is applied unless one already is and replacing it was not agreed to.
    public void applyDiscount(boolean replace, int discountId) {
        if (replace || AppConfig.getInstance().getAppliedDiscount() == null) {
            AppConfig.getInstance().setAppliedDiscount(backend.getDiscount(discountId));
        }
    }
}
