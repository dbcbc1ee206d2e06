package clicks

import android.view.View
import com.ixravel.menu.views.MenuItemFragment

/** Until ui.listeners.ClickRouter compiles, does its case 14: the item screen's minus button. */
class FragmentClickListener(private val fragment: MenuItemFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) = fragment.menuPresenter.addToCart(false)
}
