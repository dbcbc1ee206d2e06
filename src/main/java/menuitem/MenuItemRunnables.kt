package menuitem

import adapters.IngredientsAdapter
import adapters.ModifierAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgs
import com.ixravel.base.BaseActivity
import com.ixravel.menu.views.MenuItemFragment
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import core.AppConfig

/** The item screen's arguments: an item id (and its category), or a position in the cached cart list. */
class MenuItemViewModelState(val menuItemId: String, val categoryId: String, val position: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MenuItemViewModelState(
            bundle.getString("menu_item_id") ?: "",
            bundle.getString("menu_category_id") ?: "",
            bundle.getInt("cart_menu_item_position", -1)
        )
    }
}

/** Case 0: shows the error in an alert on the host. */
class ErrorRunnable(private val activity: BaseActivity, private val error: String, id: Int) : Runnable {
    override fun run() = activity.showAlertDialog(
        AppConfig.getInstance().translate("error", "Error"), error, AppConfig.getInstance().translate("ok", "OK"), null
    )
}

/** Lists the item's extras, the preselected ones checked; a tick updates the total. */
class ComponentsSelectionRunnable(
    private val fragment: MenuItemFragment,
    parentIndex: Int,
    private val items: List<ComponentModifierItem>,
    level: Int,
    maxValue: Int
) : Runnable {
    override fun run() {
        fragment.selectionAdapter = ModifierAdapter(items) { with(fragment.menuPresenter) { applySizeMenuItem(menuItem) } }
        fragment.binding.modifierGroupsRecyclerView.adapter = fragment.selectionAdapter
        items.forEachIndexed { position, item -> if (item.attributes.isSelected) fragment.setSelectedState(true, position) }
    }
}

/** Lists the item's ingredients, or hides their label when there are none. */
class ComponentModifiersRunnable(
    private val fragment: MenuItemFragment,
    parentId: Int,
    private val items: List<ComponentModifierItem>,
    level: Int
) : Runnable {
    override fun run() {
        fragment.modifierAdapter = IngredientsAdapter(items)
        fragment.binding.ingredientsRecyclerView.adapter = fragment.modifierAdapter
        fragment.binding.ingredientsLabel.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** A size picked in the sizes list replaces the item with that size. */
class ComponentsListener(private val fragment: MenuItemFragment) {
    fun onSizeSelected(sizeId: String) {
        fragment.selectedItemId = sizeId
        fragment.onItemChanged()
        fragment.componentsAdapter?.notifyDataSetChanged()
    }
}
