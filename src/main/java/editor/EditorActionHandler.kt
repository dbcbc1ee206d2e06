/*
 * Hides the keyboard when the item screen's notes field reports an editor action.
 */
package editor

import android.view.KeyEvent
import android.widget.TextView
import com.ixravel.base.BaseActivity
import com.ixravel.menu.views.MenuItemFragment

/** Case 1: the notes field's action key closes the keyboard. */
class EditorActionHandler(private val fragment: MenuItemFragment, id: Int) : TextView.OnEditorActionListener {
    /**
     * Returns true for every actionId and event, which consumes the action. requireActivity throws
     * if the fragment is detached.
     */
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        BaseActivity.hideKeyboard(fragment.requireActivity())
        return true
    }
}
