package app.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ixravel.base.BaseActivity
import com.ixravel.favorites.FavoritesFragment

// The keyboard's search action searches for the typed text and closes the keyboard.
class FavoritesEditorActionListener(private val fragment: FavoritesFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.favoritesPresenter.filterFavorites(view.text.toString())
        BaseActivity.hideKeyboard(fragment.requireActivity())
        return true
    }
}
