package tasks

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import backend.OrderingBackend
import com.ixravel.solosdk.api.models.objects.MenuItem
import core.AppConfig
import executors.RemoteConfigManager

/** Case 2: adds the item to the cart off the main thread, caches the cart, then tells the user. */
class SubmitMenuItemTask(
    manager: RemoteConfigManager,
    private val menuItem: MenuItem,
    private val context: Context,
    id: Int
) : Runnable {
    override fun run() {
        val backend = OrderingBackend.get()
        backend.addToCart(menuItem, menuItem.quantity)
        AppConfig.getInstance().menuItems = backend.cartItems
        val appContext = context.applicationContext
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(appContext, AppConfig.getInstance().translate("added_to_cart", "Added to cart"), Toast.LENGTH_SHORT).show()
        }
    }
}
