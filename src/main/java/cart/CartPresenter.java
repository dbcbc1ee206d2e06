package cart;

import com.ixravel.cart.views.CartFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.List;

import app.tasks.MultiTaskRunnable;
import backend.OrderingBackend;
import core.AppConfig;

/**
 * The customer's cart, as the ordering backend holds it.
 */
public class CartPresenter {
    private final OrderingBackend backend = OrderingBackend.get();
    private final CartFragment fragment;

    public CartPresenter(CartFragment fragment) {
        this.fragment = fragment;
    }

    public List<Campaign> getDiscounts() {
        return backend.getCampaigns();
    }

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
            // The cart has changed (MultiTaskRunnable case 5).
            fragment.binding.root.post(new MultiTaskRunnable(fragment, AppConfig.getInstance().translate("cart_updated", "Cart updated"), 5));
        }
    }
}
