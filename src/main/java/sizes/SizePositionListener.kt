package sizes

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.ixravel.menu.views.MenuItemFragment
import com.ixravel.solosdk.api.models.objects.MenuItem
import utils.ServiceMode

/** A segment picked in the sizes control replaces the item with that size; in RTL the segments are mirrored. */
class SizePositionListener(private val fragment: MenuItemFragment, private val menuItem: MenuItem) :
    SegmentedButtonGroup.OnPositionChangedListener {
    override fun onPositionChanged(position: Int) {
        val sizes = menuItem.sizes.modifierItems
        fragment.selectedItemId = sizes[if (ServiceMode.getInstance().isRtl()) sizes.size - 1 - position else position].id
        fragment.onItemChanged()
    }
}
