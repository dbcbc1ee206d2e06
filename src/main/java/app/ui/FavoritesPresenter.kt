package app.ui

import android.widget.ImageView
import com.ixravel.solosdk.api.models.objects.Favorite

interface FavoritesPresenter {
    fun start()
    fun loadFavorites(page: Int)
    fun getFavorites(): ArrayList<Favorite>
    fun filterFavorites(text: String)
    // While active, the rows are the search results rather than the whole list.
    fun setFavoritesActive(active: Boolean)
    fun getShownFavorites(): List<Favorite>
    fun openFavorite(favorite: Favorite)
    fun addToCart(favorite: Favorite, image: ImageView)
}
