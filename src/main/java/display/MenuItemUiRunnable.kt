package display

import android.app.Activity
import com.ixravel.menu.views.MenuItemFragment
import com.ixravel.solosdk.api.models.objects.MenuItem
import core.AppConfig

/** Case 1: refreshes the favourite icon and the add button, which updates an item opened from the cart. */
class MenuItemUiRunnable(
    private val fragment: MenuItemFragment,
    private val menuItem: MenuItem,
    activity: Activity,
    id: Int
) : Runnable {
    override fun run() {
        fragment.updateFavoriteIcon(menuItem)
        fragment.isEditMode = fragment.selectedIndex >= 0
        fragment.binding.add.text = AppConfig.getInstance()
            .translate(if (fragment.isEditMode) "update" else "add_to_cart", if (fragment.isEditMode) "UPDATE" else "ADD TO CART")
    }
}
