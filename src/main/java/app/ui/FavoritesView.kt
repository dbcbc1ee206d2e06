package app.ui

import android.widget.ImageView
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem

interface FavoritesView {
    fun navigateToMenuItem(categoryId: String, menuItemId: String)
    fun showMenuItemAdded(menuItem: MenuItem, view: ImageView)
    fun setPresenter(presenter: FavoritesPresenter)
    // The search results; an empty list shows the empty layout.
    fun onFavoritesLoaded(favorites: ArrayList<Favorite>)
    fun showError(error: String)
    fun showMessage(message: String)
    fun showLoadingDialog()
    fun logAddToCartEvent()
    fun getTranslation(key: String): String?
    // The whole list, once loaded.
    fun showFavorites(favorites: ArrayList<Favorite>)
    fun setCartExpiry()
    fun logEvent(eventName: String?, params: HashMap<String, String>?, orderKey: String?, orderTotal: Double)
}
