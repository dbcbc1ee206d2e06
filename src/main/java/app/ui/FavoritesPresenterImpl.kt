package app.ui

import analytics.AnalyticsHelper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import backend.OrderingBackend
import com.ixravel.favorites.FavoritesFragment
import com.ixravel.solosdk.api.models.objects.Favorite
import core.AppConfig
import utils.FeatureFlags

/**
 * The logged-in customer's favourites from the backend, page by page, and the search through
 * them by item name.
 */
class FavoritesPresenterImpl(private val view: FavoritesFragment) : FavoritesPresenter {
    private val favorites = ArrayList<Favorite>()
    private val results = ArrayList<Favorite>()
    private var favoritesActive = false

    init {
        view.setPresenter(this)
    }

    override fun start() {
        favorites.clear()
        results.clear()
        favoritesActive = false
    }

    // The answer arrives later on the main thread, as a server's would.
    override fun loadFavorites(page: Int) {
        val customerId = FeatureFlags.getInstance().customer.id
        Handler(Looper.getMainLooper()).post {
            if (page == 1) favorites.clear()
            favorites.addAll(OrderingBackend.get().getFavorites(customerId, page, PAGE_SIZE))
            favorites.mapTo(AppConfig.getInstance().favoriteIds) { it.menuItem.id }
            view.showFavorites(favorites)
        }
    }

    override fun getFavorites() = favorites

    override fun filterFavorites(text: String) {
        results.clear()
        favorites.filterTo(results) { it.menuItem.name.contains(text, ignoreCase = true) }
        view.onFavoritesLoaded(results)
    }

    override fun setFavoritesActive(active: Boolean) {
        favoritesActive = active
    }

    override fun getShownFavorites(): List<Favorite> = if (favoritesActive) results else favorites

    override fun openFavorite(favorite: Favorite) {
        view.navigateToMenuItem(favorite.categoryId, favorite.menuItem.id)
    }

    override fun addToCart(favorite: Favorite, image: ImageView) {
        val item = favorite.menuItem
        view.showLoadingDialog()
        OrderingBackend.get().addToCart(item, 1)
        AnalyticsHelper.addToCartParams = Bundle().apply {
            putString("item_id", item.id)
            putString("item_name", item.name)
            putDouble("price", item.price)
        }
        view.logAddToCartEvent()
        view.setCartExpiry()
        view.showMenuItemAdded(item, image)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
