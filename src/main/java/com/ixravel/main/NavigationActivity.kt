/*
 * Hosts the main navigation graph under one shared toolbar and keeps that toolbar in step with the
 * destination on screen. onCreate builds the view binding by hand and takes the start destination
 * and its arguments from the launch extras. It also registers a destination listener that shows or
 * hides the notification, cart, action and menu controls. NavigationPresenter is started on
 * creation, on restart and after home or menu appears, and it reports back through setCartCount
 * and updateNotificationBadge. Screens inside the graph change the toolbar through the public
 * setters at the end of the class.
 */
package com.ixravel.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import analytics.AnalyticsHelper
import animations.ViewAnimations
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.ro2mary.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.cms.CmsPage
import core.AppConfig
import core.fix
import databinding.ActivityNavigationBinding
import databinding.MainToolbarBinding
import navigation.NavigationPresenter
import navigation.NavigationView
import navigation.PresenterContract
import ui.clicks.ViewClickListener
import ui.listeners.ClickRouter

class NavigationActivity : BaseActivity(), NavigationView {
    lateinit var presenter: NavigationPresenter
    lateinit var binding: ActivityNavigationBinding
    /**
     * Holds the last count the presenter reported, so the badge can be redrawn when home or menu
     * comes back without asking again.
     */
    var notificationCount = 0
    /**
     * Holds the start destination taken from the launch extras; it stays -1 when the intent
     * carries no extras.
     */
    var navigationId: Int = -1
    /**
     * The destination listener keeps this in step with the screen shown, and
     * updateNotificationBadge reads it to decide whether the badge may show.
     */
    var currentNavigationId: Int = -1

    lateinit var navController: NavHostController;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is inflated without a parent, so the binding below is put together by hand from
        // checked lookups.
        val view = layoutInflater.inflate(R.layout.activity_navigation, null, false)

        // Every view the screen relies on must be present in the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bubbleOrderLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bubble_order_layout)
            ?: missingView(R.id.bubble_order_layout)
        val fragmentContainerView = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container_view)
            ?: missingView(R.id.fragment_container_view)
        val mainToolbarView = ViewBindings.findChildViewById<View>(view, R.id.main_toolbar)
            ?: missingView(R.id.main_toolbar)
        // The toolbar is an included layout and gets its own binding, reached through
        // binding.mainToolbar.
        val mainToolbar = MainToolbarBinding.bind(mainToolbarView)
        val polygon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.polygon)
            ?: missingView(R.id.polygon)
        val scheduleOrderLabel = ViewBindings.findChildViewById<TextView>(view, R.id.schedule_order_label)
            ?: missingView(R.id.schedule_order_label)

        binding = ActivityNavigationBinding(view as ConstraintLayout, bubbleOrderLayout, fragmentContainerView, mainToolbar, polygon, scheduleOrderLabel, 0)
        setContentView(binding.root)

        presenter = NavigationPresenter(this)

        // The layout must declare this container as a NavHostFragment, or the cast throws.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment

        navController = navHostFragment.navController as NavHostController
        // The graph is inflated but not yet set, so its start destination can be replaced before
        // the controller uses it.
        val graph = navController.navInflater.inflate(R.navigation.nav_main)

        val bundle = Bundle()

        // With no extras, the graph keeps its own start destination and receives an empty bundle.
        intent.extras?.let {
            // Bundle.getInt returns 0 when "navigation" is absent but other extras exist, and that
            // 0 then becomes the start destination.
            navigationId = it.getInt("navigation")
            currentNavigationId = navigationId;

            graph.setStartDestination(navigationId)
            // Each case copies only the arguments its start screen reads. For example, a launch
            // with nav_menu_item passes the category ID, item ID and cart position on, and shows
            // the cart button.
            when (navigationId) {
                R.id.nav_cart -> {
                    binding.apply {
                        mainToolbar.notif.visibility = View.GONE
                        mainToolbar.cart.visibility = View.GONE
                    }
                    bundle.putBoolean("isBranchPreselected", it.getBoolean("isBranchPreselected"))
                }
                R.id.nav_menu_item -> {
                    binding.mainToolbar.cart.visibility = View.VISIBLE
                    bundle.putString("menu_category_id", it.getString("menu_category_id"))
                    bundle.putString("menu_item_id", it.getString("menu_item_id"))
                    bundle.putInt("cart_menu_item_position", it.getInt("cart_menu_item_position"))
                }
                R.id.nav_curbside -> {
                    binding.apply {
                        mainToolbar.notif.visibility = View.GONE
                        mainToolbar.cart.visibility = View.GONE
                    }
                    bundle.putBoolean("curbside", it.getBoolean("curbside"))
                    bundle.putInt("curbsideStorePosition", it.getInt("curbsideStorePosition"))
                }
                R.id.nav_order_type -> {
                    binding.apply {
                        mainToolbar.notif.visibility = View.GONE
                        mainToolbar.cart.visibility = View.GONE
                    }
                    bundle.putBoolean("checkout", it.getBoolean("checkout"))
                    bundle.putString("storeId", it.getString("storeId"))
                }
            }
        }

        // The bundle becomes the arguments of the start destination chosen above.
        navController.setGraph(graph, bundle)

        // The listener is called at once for the current destination and again on each later
        // change, so the toolbar is set up for the start screen too.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            currentNavigationId = destination.id
            when (destination.id) {
                // Redraws the badge from the cached count now that currentNavigationId points at
                // home.
                R.id.nav_home -> {
                    updateNotificationBadge(notificationCount)
                }
                R.id.nav_curbside -> {
                    binding.apply {
                        mainToolbar.notif.visibility = View.GONE
                        mainToolbar.cart.visibility = View.GONE
                    }
                }
                R.id.nav_profile -> {
                    binding.apply {
                        mainToolbar.notif.visibility = View.GONE
                        mainToolbar.cart.visibility = View.GONE
                    }
                }
                R.id.nav_menu -> {
                    binding.apply {
                        mainToolbar.notif.visibility = View.VISIBLE
                        mainToolbar.cart.visibility = View.VISIBLE
                    }
                    updateNotificationBadge(notificationCount)
                }
                R.id.nav_orders -> {
                    binding.apply {
                        mainToolbar.notif.visibility = View.GONE
                        mainToolbar.cart.visibility = View.GONE
                    }
                }
                // Schedule order leaves the notification and cart buttons exactly as the previous
                // screen left them.
                R.id.nav_schedule_order -> {
                }
                else -> {
                    binding.apply {
                        mainToolbar.notif.visibility = View.GONE
                        mainToolbar.cart.visibility = View.GONE
                    }
                }
            }

            // A title such as the notifications' "Clear All" is its screen's own. The coupons action
            // shows where ClickRouter 13 routes it, the menu icon on favourites. Home and menu show
            // the counts of the moment once the screen is up.
            binding.mainToolbar.apply {
                tvTitle.visibility = View.GONE
                // For example, on nav_favorites both the action text and the menu icon show, while
                // on nav_cart neither does.
                tvMenu.visibility = if (destination.id in intArrayOf(R.id.nav_home, R.id.nav_menu, R.id.nav_menu_item, R.id.nav_favorites, R.id.nav_popular_now, R.id.nav_digital_coupons, R.id.nav_digital_coupon)) View.VISIBLE else View.GONE
                ivMenu.visibility = if (destination.id == R.id.nav_favorites) View.VISIBLE else View.GONE
                // Home and menu turn the notification and cart buttons back on after the when
                // block, whatever the cases above set.
                if (destination.id == R.id.nav_home || destination.id == R.id.nav_menu) {
                    notif.visibility = View.VISIBLE
                    cart.visibility = View.VISIBLE
                    // The presenter restart is posted, so it runs after this destination change
                    // has been handled rather than inside the listener.
                    root.post { presenter.start() }
                }
            }

        }

        // This first presenter start comes before setupViews wires the toolbar clicks.
        presenter.start()
        setupViews()

    }

    // Back from another screen (an item added in its own activity), the counts are those of now.
    override fun onRestart() {
        super.onRestart()
        presenter.start()
    }

    override fun setupViews() {

        binding.apply {
            ViewAnimations.slideDown(mainToolbar.back)
            mainToolbar.back.text = AppConfig.getInstance().translate("back", "Back")
            mainToolbar.back.setOnClickListener(ViewClickListener(this@NavigationActivity, 10))

            // The cart and notification buttons navigate inside this activity's own graph.
            mainToolbar.cart.setOnClickListener {
                navController.navigate(R.id.nav_cart)
            }
            // The toolbar action opens the coupon list (ClickRouter case 13), unless a screen sets its own.
            mainToolbar.tvMenu.setOnClickListener(ClickRouter(this@NavigationActivity, 13))
            // This is only the default label; setActionText can replace it for a given screen.
            mainToolbar.tvMenu.text = AppConfig.getInstance().translate("coupons", "Coupons")
            mainToolbar.notif.setOnClickListener {
                navController.navigate(R.id.nav_notifications)
            }

        }

    }

    override fun onMessage(message: String?) {
    }

    override fun onLoadingFinished() {
    }

    override fun setupTranslations() {
    }

    override fun setupFonts() {
    }

    override fun setPresenter(presenter: PresenterContract?) {
    }

    override fun setCartCount(cartCount: Int) {
        // A count of zero animates the quantity away. A positive count is written and shown only
        // while the cart icon is visible, so a hidden icon keeps its old number.
        if (cartCount == 0) {
            ViewAnimations.slideUp(binding.mainToolbar.cartQuantity)
        } else {
            if (binding.mainToolbar.cartIcon.visibility == View.VISIBLE) {
                binding.mainToolbar.cartQuantity.text = cartCount.toString().fix()
                ViewAnimations.slideDown(binding.mainToolbar.cartQuantity)
            }
        }
    }

    /**
     * The count is cached first so that a later destination change can redraw it. The badge shows
     * only when the count is above zero, the notification center is on, the screen is home or
     * menu, the notif button is visible and sDeepLink is empty; every other case falls through and
     * hides it. For example, 3 notifications on nav_menu show "3", while the same count on
     * nav_cart hides the badge.
     */
    override fun updateNotificationBadge(notifications: Int) {
        notificationCount = notifications
        if (notifications > 0 && AppConfig.getInstance().getSettings().isNotificationCenterEnabled && (currentNavigationId == R.id.nav_home || currentNavigationId == R.id.nav_menu)) {
            if (binding.mainToolbar.notif.visibility == View.VISIBLE) {
                if (AnalyticsHelper.sDeepLink.isEmpty()) {
                    binding.mainToolbar.tvNotificationsCount.text = "" + notificationCount
                    binding.mainToolbar.tvNotificationsCount.visibility = if (currentNavigationId == R.id.nav_home || currentNavigationId == R.id.nav_menu) View.VISIBLE else View.GONE
                    return
                }
            }
        }

        binding.mainToolbar.tvNotificationsCount.visibility = View.GONE

    }

    override fun onRatingsLoaded(ratings: MutableList<Rating>?) {
    }

    override fun onCampaignLoaded(campaign: Campaign?) {
    }

    override fun onCmsPageLoaded(cmsPage: CmsPage?) {
    }

    /**
     * Screens replace the action's text and handler here; passing null to setActionClickListener
     * removes the handler, including the coupon default set in setupViews.
     */
    fun setActionText(text: String) = binding.mainToolbar.tvMenu.setText(text)
    fun setActionClickListener(clickListener: View.OnClickListener?) = binding.mainToolbar.tvMenu.setOnClickListener(clickListener)

    // A menu item shown here offers the cart.
    fun openNavigationActivity() {
        binding.mainToolbar.cart.visibility = View.VISIBLE
    }

    /**
     * Banner and logo keep whatever a screen sets, because the destination listener resets only
     * the title, action and menu icon on each change.
     */
    fun setBannerVisible(visible: Boolean) {
        binding.mainToolbar.ivBanner.visibility = if (visible) View.VISIBLE else View.GONE
    }
    fun setTitleVisible(visible: Boolean) {
        binding.mainToolbar.tvTitle.visibility = if (visible) View.VISIBLE else View.GONE
    }
    fun setActionVisible(visible: Boolean) {
        binding.mainToolbar.tvMenu.visibility = if (visible) View.VISIBLE else View.GONE
    }
    fun setActionEnabled(enable: Boolean) = binding.mainToolbar.tvMenu.setEnabled(enable)
    fun setLogoVisible(visible: Boolean) {
        binding.mainToolbar.ivLogo.visibility = if (visible) View.VISIBLE else View.GONE
    }
    fun setTitleText(text: String) = binding.mainToolbar.tvTitle.setText(text)
    fun setTitleClickListener(clickListener: View.OnClickListener) = binding.mainToolbar.tvTitle.setOnClickListener(clickListener)
    fun setSubtitleText(text: String) = binding.mainToolbar.tvSubtitle.setText(text)
    fun setMenuClickListener(clickListener: View.OnClickListener?) = binding.mainToolbar.ivMenu.setOnClickListener(clickListener)

    override fun onSupportNavigateUp(): Boolean {
        // Back is dispatched first, so registered back callbacks or the fragment back stack handle
        // the up arrow, and then the result of super is returned.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

}
