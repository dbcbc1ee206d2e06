package orders

import androidx.fragment.app.Fragment
import backend.OrderingBackend
import com.ixravel.base.BaseActivity

/** The customer's past orders; the fragment's own order (argument order_id) can be ordered again. */
class OrdersPresenter(private val fragment: Fragment) {
    @JvmField var orders = listOf<String>()

    fun reloadOrders() {
        orders = OrderingBackend.get().orderIds
    }

    fun reorder() {
        OrderingBackend.get().reorder(fragment.requireArguments().getString("order_id"))
        (fragment.activity as? BaseActivity)?.dismissDialogs()
    }
}
