package listeners

import android.view.View
import com.ixravel.menu.views.MenuItemFragment

/** Until ui.actions.DialogClickListener compiles, does its case 9: the item screen's plus button. */
class FragmentActionListener(private val fragment: MenuItemFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) = fragment.menuPresenter.addToCart(true)
}
