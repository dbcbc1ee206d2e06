/*
 * Shows the user's saved favorites in a swipeable list, with a search box that filters them and an
 * empty state when nothing matches. onCreate makes a FavoritesPresenterImpl for this fragment.
 * onCreateView builds the view binding by hand. onViewCreated starts the presenter, logs a view
 * event and asks it for favorites while a blocker and shimmer cover the list. The presenter
 * answers through the FavoritesView callbacks below, which switch between the list and the empty
 * layout and route dialogs, errors and analytics to the hosting BaseActivity.
 */
package com.ixravel.favorites

import analytics.AnalyticsHelper
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import butterknife.OnClick
import callbacks.ErrorRunnable
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ro2mary.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.tubb.smrv.SwipeMenuRecyclerView
import core.AppConfig
import utils.FeatureFlags
import base.BaseFragment
import databinding.FavoritesBinding
import storage.ContextUtils
import extensions.ActivityUtils
import runners.UiRunnable
import app.ui.FavoritesAdapter
import app.ui.FavoritesEditorActionListener
import app.ui.FavoritesPresenter
import app.ui.FavoritesPresenterImpl
import app.ui.FavoritesView
import app.ui.ItemViewUpdater
import translation.TranslationHelper

class FavoritesFragment : BaseFragment(), FavoritesView {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FavoritesBinding
    /**
     * Set in onCreate; setPresenter can replace it.
     */
    lateinit var favoritesPresenter: FavoritesPresenter
    /**
     * Created in setupViews; showFavorites and onFavoritesLoaded use !! on it, so they throw if
     * called before setupViews has run.
     */
    var favoritesAdapter: FavoritesAdapter? = null

    /**
     * The empty body means a click bound to the blocker has no effect of its own.
     */
    @OnClick(R.id.blocker)
    fun blocker() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the container is only used for layout params.
        val view = inflater.inflate(R.layout.fragment_favorites, container, false)

        // Fails with the resource name of the first required view missing from the layout
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Each lookup either returns the view or calls missingView, so a layout lacking any of
        // these ids fails here with its resource name rather than later with a bare null.
        val blocker = ViewBindings.findChildViewById<View>(view, R.id.blocker) ?: missingView(R.id.blocker)
        // dummy_image, search_container and search_icon are only checked for presence; the binding
        // does not keep them.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.dummy_image) == null) {
            missingView(R.id.dummy_image)
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.new_menu_item_search_shimmer)
            ?: missingView(R.id.new_menu_item_search_shimmer)
        val recyclerView = ViewBindings.findChildViewById<SwipeMenuRecyclerView>(view, R.id.recycler_view)
            ?: missingView(R.id.recycler_view)
        val searchEditText = ViewBindings.findChildViewById<EditText>(view, R.id.search)
            ?: missingView(R.id.search)
        if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.search_container) == null) {
            missingView(R.id.search_container)
        }
        val emptyLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.search_empty_layout)
            ?: missingView(R.id.search_empty_layout)
        val emptyText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.search_empty_text)
            ?: missingView(R.id.search_empty_text)
        val emptyTextDesc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.search_empty_text_desc)
            ?: missingView(R.id.search_empty_text_desc)
        if (ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.search_icon) == null) {
            missingView(R.id.search_icon)
        }
        // Argument order must match the FavoritesBinding constructor.
        binding = FavoritesBinding(root, blocker, shimmer, recyclerView, searchEditText, emptyLayout, emptyText, emptyTextDesc)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is started before the first load request below.
        favoritesPresenter.start()
        val param = HashMap<String, String>()
        param["User ID"] = FeatureFlags.getInstance().customer.id
        // The order key is empty and the total zero because this is a screen view, not an order.
        logEvent("MyFavoritesView", param, "", 0.00)

        // Blocker and shimmer stay visible until showFavorites hides them; onFavoritesLoaded does
        // not touch them.
        binding.blocker.visibility = View.VISIBLE
        binding.shimmer.visibility = View.VISIBLE
        favoritesPresenter.loadFavorites(1)
    }

    /**
     * Navigates only when the current destination defines action_favorites_to_menu_item and that
     * action's target exists in the graph; otherwise the call does nothing. Example: with no
     * current destination, action stays null, destId stays 0 and no navigation happens.
     */
    override fun navigateToMenuItem(categoryId: String, menuItemId: String) {
        // Throws ClassCastException if the host is not a BaseActivity.
        activity?.let {
            (it as BaseActivity).dismissDialogs()
        }

        val navController: NavController = NavHostFragment.findNavController(this)
        val currentDestination = navController.currentDestination
        var action: NavAction? = null
        var destId: Int = DEFAULT_VALUE
        if (currentDestination != null) {
            action = currentDestination.getAction(R.id.action_favorites_to_menu_item)
        }
        if (action != null) {
            destId = action.destinationId
        }
        // If the current destination is itself a graph it is searched directly; otherwise its
        // parent graph is.
        val graph: NavGraph? = if (currentDestination is NavGraph)
            currentDestination
        else
            currentDestination?.parent
        // DEFAULT_VALUE marks "no target found", so a destination whose id equals it is treated
        // the same way.
        if (destId != DEFAULT_VALUE && graph?.findNode(destId) != null) {
            val args = Bundle()
            args.putString("menu_category_id", categoryId)
            args.putString("menu_item_id", menuItemId)
            // Passes -1 as the cart position.
            args.putInt("cart_menu_item_position", -1)
            navController.navigate(R.id.action_favorites_to_menu_item, args, null)
        }
    }

    override fun setupFonts() {
    }

    override fun setupTranslations() {
        binding.emptyText.text = AppConfig.getInstance().getText("no_favorites_available")
        // translate supplies the English text when no translation is found for the key.
        binding.searchEditText.hint = AppConfig.getInstance().translate("search_through_your_favorites", "Search through your favorites")

        TranslationHelper.setText("no_item_found_description", "Sorry, we were unable to find something that matches your search.", binding.emptyTextDesc)
    }

    override fun setupViews() {
        // as? yields null for hosts that are not MainActivity, so the listener is then not set;
        // the next line does the same for NavigationActivity.
        activity?.let { (it as? MainActivity)?.setCloseClickListener(MainClickListener(this)) }
        activity?.let { (it as? NavigationActivity)?.setMenuClickListener(NavigationClickListener(this)) }
        favoritesAdapter = FavoritesAdapter(favoritesPresenter)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = favoritesAdapter

        binding.searchEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit

            // Clearing the box turns filtering off and redraws the presenter's full list; any
            // other text is passed to the presenter on every edit.
            override fun afterTextChanged(editable: Editable) {
                if (editable.isEmpty()) {
                    favoritesPresenter.setFavoritesActive(false)
                    showFavorites(favoritesPresenter.getFavorites())
                } else {
                    favoritesPresenter.filterFavorites(editable.toString())
                }
            }

        })

        binding.searchEditText.setOnEditorActionListener(FavoritesEditorActionListener(this))
    }

    /**
     * Dismisses dialogs, then posts a UiRunnable with code 11 to the UI thread.
     */
    override fun showMenuItemAdded(menuItem: MenuItem, view: ImageView) {
        activity?.let {
            val baseActivity = it as BaseActivity
            baseActivity.dismissDialogs()
            baseActivity.runOnUiThread(UiRunnable(this, baseActivity, 11))
        }
    }

    override fun setPresenter(presenter: FavoritesPresenter) {
        this.favoritesPresenter = presenter
    }

    /**
     * An empty result shows the empty layout and hides the list. A non-empty one turns the
     * favorites flag on and refreshes the adapter, whose data comes from the presenter.
     */
    override fun onFavoritesLoaded(favorites: ArrayList<Favorite>) {
        if (favorites.size == 0) {
            binding.emptyTextDesc.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            favoritesPresenter.setFavoritesActive(true)
            // Throws if setupViews has not created the adapter yet.
            favoritesAdapter!!.notifyDataSetChanged()
            binding.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.favoritesPresenter = FavoritesPresenterImpl(this)
    }

    /**
     * Posting through runOnUiThread lets the presenter report errors from a background thread;
     * nothing is shown once the fragment is detached.
     */
    override fun showError(error: String) {
        activity?.let {
            val baseActivity = it as BaseActivity
            baseActivity.runOnUiThread(ErrorRunnable(baseActivity, this, error, 7))
        }
    }

    /**
     * Hands the message to an ItemViewUpdater run on the UI thread.
     */
    override fun showMessage(message: String) {
        activity?.let {
            val baseActivity = it as BaseActivity
            baseActivity.runOnUiThread(ItemViewUpdater(baseActivity, this, it, message))
        }
    }

    override fun showLoadingDialog() {
        activity?.let { (it as BaseActivity).showLoadingDialog() }
    }

    override fun logAddToCartEvent() {
        activity?.let {
            // Nothing is logged until AnalyticsHelper.addToCartParams has been set.
            if (AnalyticsHelper.addToCartParams != null) {
                FirebaseAnalytics.getInstance(it).logEvent("add_to_cart_event", AnalyticsHelper.addToCartParams);
            }
        }
    }

    /**
     * Reads the key from stored preferences; returns null while detached.
     */
    override fun getTranslation(key: String): String? {
        return activity?.let {
            ContextUtils.getPreference(it, key)
        }
    }

    /**
     * Ends the loading state and refreshes the adapter. The favorites argument only decides
     * whether the list or the empty layout is visible; for example, an empty list hides the
     * recycler view.
     */
    override fun showFavorites(favorites: ArrayList<Favorite>) {
        activity?.let {
            (it as BaseActivity).dismissDialogs()
        }
        // Resets the favorites flag that onFavoritesLoaded sets to true.
        favoritesPresenter.setFavoritesActive(false)
        binding.blocker.visibility = View.GONE
        binding.shimmer.visibility = View.GONE
        favoritesAdapter!!.notifyDataSetChanged()

        if (favorites.size > 0) {
            binding.emptyLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    override fun setCartExpiry() {
    }

    override fun logEvent(eventName: String?, params: HashMap<String, String>?, orderKey: String?, orderTotal: Double) {
        // Forwards to the host's metric logging; dropped while detached.
        activity?.let { (it as BaseActivity).logEventAttributesMetric(eventName, params, orderKey, orderTotal) }
    }

    companion object {
        /**
         * Sentinel for "no destination id" in navigateToMenuItem.
         */
        private const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun showFavoriteAddedFeedback(favoritesFragment: FavoritesFragment, baseActivity: BaseActivity) {
            favoritesFragment.activity?.let {
                ActivityUtils.ifNotNull(it as? MainActivity, MainFeedbackListener())
            }

            favoritesFragment.activity?.let {
                ActivityUtils.ifNotNull(it as? NavigationActivity, NavigationFeedbackListener())
            }

            //Confirm add to cart with buzzer based on API version
            // The cast throws if the system returns no Vibrator service.
            val vibe = baseActivity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // API 26 and later use a 500 ms one-shot at default amplitude; older versions fall
            // back to the plain 100 ms vibrate call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibe.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibe.vibrate(100L)
            }

            // Uses the passed baseActivity rather than the fragment's activity, so the toast still
            // shows if the fragment is detached.
            Toast.makeText(baseActivity, AppConfig.getInstance().getText("favorite_added_to_cart"), Toast.LENGTH_SHORT).show()
        }
    }
}
