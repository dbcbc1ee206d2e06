package adapters

import android.util.SparseBooleanArray
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import menuitem.ComponentsListener
import presenter.MenuItemPresenter
import utils.ContactEncoder
import utils.ServiceMode

/** A one-line row of the item screen's lists: a size, an extra or an ingredient. */
class TextRow(val text: TextView) : RecyclerView.ViewHolder(text)

// A check mark when chosen, the name in the current language, the price when it adds one.
private fun ComponentModifierItem.label(checked: Boolean) =
    (if (checked) "\u2713 " else "") + (attributes.translatedName[ServiceMode.getInstance().getLanguage()] ?: id) +
        (if (price > 0) " +" + ContactEncoder.formatPrice(price) else "")

/** The sizes of the presenter's item, when there are more than three; a tap tells componentsListener. */
class SelectionAdapter(private val activity: FragmentActivity, private val presenter: MenuItemPresenter) :
    RecyclerView.Adapter<TextRow>() {
    var componentsListener: ComponentsListener? = null
    private val sizes get() = presenter.menuItem.sizes.modifierItems

    override fun getItemCount() = sizes.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextRow(TextView(activity))
    override fun onBindViewHolder(holder: TextRow, position: Int) {
        val size = sizes[position]
        holder.text.text = size.label(size.attributes.isSelected)
        holder.text.setOnClickListener { componentsListener?.onSizeSelected(size.id) }
    }
}

/** Choices of the item, checked as selectedStates says; a tap toggles one, on the item too. */
open class ModifierAdapter(private val items: List<ComponentModifierItem>, private val onTick: () -> Unit = {}) :
    RecyclerView.Adapter<TextRow>() {
    val selectedStates = SparseBooleanArray()

    override fun getItemCount() = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextRow(TextView(parent.context))
    override fun onBindViewHolder(holder: TextRow, position: Int) {
        holder.text.text = items[position].label(selectedStates[position])
        holder.text.setOnClickListener {
            items[position].attributes.isSelected = !selectedStates[position]
            selectedStates.put(position, !selectedStates[position])
            notifyItemChanged(position)
            onTick()
        }
    }
}

/** The item's ingredients. */
class IngredientsAdapter(items: List<ComponentModifierItem>) : ModifierAdapter(items)
