/*
 * Fills the menu item screen for one item: it gives the fragment its category, sets the name and
 * description, and decides whether the meal-deal tabs show. The tabs' listener is removed, the tab
 * is set and the listener is put back, in that order, and only then are the host's dialogs
 * dismissed.
 */
package details

import android.view.View
import com.ixravel.base.BaseActivity
import com.ixravel.menu.views.MenuItemFragment
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import core.AppConfig

/** Shows the item's texts and, for a meal deal with a sandwich-only variant, the tabs between them. */
class MenuItemDetailsRunnable(
    private val menuItem: MenuItem,
    private val fragment: MenuItemFragment,
    private val activity: BaseActivity,
    private val menuCategory: MenuCategory
) : Runnable {
    override fun run() {
        fragment.menuCategory = menuCategory
        fragment.binding.name.text = menuItem.name
        fragment.binding.description.text = menuItem.description
        // The tabs show when the item has a sandwich-only variant or is itself that variant, so
        // both items of the pair show them. An item with isSandwichOnly true and a null
        // sandwichOnlyItem is VISIBLE.
        fragment.binding.mealDealsContainer.visibility =
            if (menuItem.sandwichOnlyItem != null || menuItem.isSandwichOnly) View.VISIBLE else View.GONE
        fragment.binding.mealDealsTabs.sandwichOnlyButton.text =
            AppConfig.getInstance().translate("sandwich_only", "Sandwich Only")
        // The variant shown is marked before the tabs listen.
        fragment.binding.mealDealsTabs.buttonType.setOnPositionChangedListener(null)
        // Tab 1 is the sandwich-only side and tab 0 the meal deal; false sets the position without
        // animation.
        fragment.binding.mealDealsTabs.buttonType.setPosition(if (menuItem.isSandwichOnly) 1 else 0, false)
        // The listener passes true only for position 1, so moving back to tab 0 calls
        // applySandwichOnly(false).
        fragment.binding.mealDealsTabs.buttonType.setOnPositionChangedListener { fragment.applySandwichOnly(it == 1) }
        activity.dismissDialogs()
    }
}
