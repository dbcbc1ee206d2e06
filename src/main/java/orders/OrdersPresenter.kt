package orders

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.tasks.MultiTaskRunnable
import backend.OrderingBackend
import com.ixravel.base.BaseActivity

/** The customer's past orders; the fragment's own order (argument order_id) can be ordered again. */
class OrdersPresenter(private val fragment: Fragment) {
    @JvmField var orders = listOf<String>()

    fun reloadOrders() {
        orders = OrderingBackend.get().orderIds
        (fragment.activity as? BaseActivity)?.let { it.runOnUiThread(MultiTaskRunnable(it, fragment, 6)) }
    }

    /** The order's time and items; empty when there is none. */
    fun getOrderText() = OrderingBackend.get().getOrder(orderId())?.let { o -> o.time + o.items.joinToString("") { "\n" + OrderingBackend.get().getMenuItem(it).name } } ?: ""

    /** nav_curbside's arguments: the order's id, store and type. */
    fun curbsideArgs() = OrderingBackend.get().getOrder(orderId()).let {
        Bundle().apply { putString("orderId", orderId()); putString("storeId", it?.store); putString("orderType", it?.type) }
    }

    fun cancelOrder() = OrderingBackend.get().cancelOrder(orderId())

    private fun orderId() = fragment.requireArguments().getString("order_id")

    fun reorder() {
        OrderingBackend.get().reorder(orderId())
        (fragment.activity as? BaseActivity)?.dismissDialogs()
    }
}
