package app.ui

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ixravel.base.BaseActivity
import com.ixravel.favorites.FavoritesFragment

// Shows the presenter's message once the host's dialogs are gone, while the screen is still shown.
class ItemViewUpdater(
    private val baseActivity: BaseActivity,
    private val fragment: FavoritesFragment,
    private val activity: FragmentActivity,
    private val message: String
) : Runnable {
    override fun run() {
        baseActivity.dismissDialogs()
        if (fragment.isAdded) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
