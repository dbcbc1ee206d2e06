package com.ixravel.newmenu.views

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import adapter.ItemsAdapter
import analytics.AnalyticsHelper
import app.firestore.sync.CallbackRunnable
import app.tasks.MultiTaskRunnable
import androidx.activity.c_2
import androidx.activity.j_2
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Slide
import com.ro2mary.android.R
import core.AppConfig
import databinding.NewMenuBinding
import presenter.MenuItemPresenter
import presenter.MenuItemPresenterImpl
import presenter.MenuView
import slider.SliderPresenter
import ui.actions.DialogClickListener
import ui.clicks.ViewClickListener
import ui.listeners.ClickRouter
import ui.listeners.SearchInputHolder

/**
 * The menu destination: category tabs over the items of the selected category, a banner of
 * sliders, and a search bar that filters the items of the whole menu.
 */
class NewMenuFragment : Fragment(), MenuView {
    lateinit var binding: NewMenuBinding
    lateinit var menuPresenter: MenuItemPresenter
    lateinit var sliderPresenter: SliderPresenter
    @JvmField var isFirstLoad = true
    @JvmField var isSearchSubmitted = false
    @JvmField var openedMenuItem = false
    @JvmField val menuCategories = ArrayList<MenuCategory>()
    private var searchMode = false
    private val items = ArrayList<MenuItem>()
    private var cart: Any? = null

    companion object {
        const val POPUP_RESULT = "popup"

        @JvmStatic
        fun showAddedToCartFeedback(activity: BaseActivity, fragment: NewMenuFragment) {
            activity.dismissDialogs()
            Toast.makeText(activity, AppConfig.getInstance().translate("item_added_to_cart", "Item added to cart"), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MenuItemPresenterImpl(this)
        sliderPresenter = SliderPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewMenuBinding.inflate(inflater, container)
        // A new view is set up again (j_2 case 17): its list, tabs and container.
        isFirstLoad = true
        binding.root.findViewById<View>(R.id.cart_button).setOnClickListener(DialogClickListener(this, 10))
        binding.closeSearchButton.setOnClickListener(ViewClickListener(this, 11))
        binding.searchButton.setOnClickListener(ClickRouter(this, 15))
        SearchInputHolder(binding.searchInput, binding.clearSearchButton) { updateMenuItems(true, false) }
        // The search action submits: search mode on, the list filtered, the bar closable.
        binding.searchInput.setOnEditorActionListener { _, _, _ ->
            setSearchMode(true)
            updateMenuItems(true, false)
            isSearchSubmitted = true
            fadeView(true)
            true
        }
        // A tap in the search field offers the close again.
        binding.searchInput.setOnClickListener { binding.closeSearchButton.visibility = View.VISIBLE }
        return binding.root
    }

    // The menu loads, or shows again, once the screen has resumed.
    override fun onResume() {
        super.onResume()
        // Back from an item opened here that went into the cart (the cached cart was replaced).
        if (openedMenuItem && AppConfig.getInstance().menuItems !== cart) MultiTaskRunnable(requireActivity(), this, 8).run()
        openedMenuItem = false
        Handler(Looper.getMainLooper()).post(j_2(this, 17))
    }

    override fun setPresenter(presenter: MenuItemPresenter) {
        menuPresenter = presenter
    }

    override fun onCategoriesLoaded(showingMenu: Boolean, menuCategories: List<MenuCategory>) {
        // The pending deep link opens with the menu.
        if (showingMenu) AnalyticsHelper.sDeepLink = ""
        showCategories(showingMenu, menuCategories)
    }

    fun setupMenu() {
        binding.menuList.layoutManager = LinearLayoutManager(context)
        binding.menuList.adapter = ItemsAdapter(items) { item ->
            // The item opens in its own screen, with the category shown in the tabs.
            cart = AppConfig.getInstance().menuItems
            val category = menuPresenter.menuCategories.getOrNull(binding.menuTabs.selectedTabPosition)?.id ?: ""
            CallbackRunnable(this, requireActivity(), category, item.id, 1).run()
        }
        binding.menuTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = updateMenuItems(false, true)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** One tab per category; the category asked for by the nav argument menu_category_id (or the first) is selected. */
    fun showCategories(showingMenu: Boolean, categories: List<MenuCategory>) {
        val wanted = arguments?.getString("menu_category_id")
        val copy = ArrayList(categories)
        binding.menuTabs.removeAllTabs()
        for (category in copy) {
            binding.menuTabs.addTab(binding.menuTabs.newTab().setText(category.name), category.id == (wanted ?: copy[0].id))
        }
        updateMenuItems(false, true)
        // An empty menu shows its empty view instead (c_2 case 20).
        if (copy.isEmpty()) {
            binding.root.post(c_2(this, 20))
        }
    }

    fun setToolbarVisible(visible: Boolean) {
        binding.menuToolbar.visibility = if (visible) View.VISIBLE else View.GONE
        fadeView(!visible)
    }

    fun setSearchMode(on: Boolean) {
        searchMode = on
        binding.menuTabs.visibility = if (on) View.GONE else View.VISIBLE
    }

    /** The list shows the selected category's items, or in search mode (kept by a closed submitted search) the menu's items matching the search text. */
    fun updateMenuItems(fromSearch: Boolean, reset: Boolean) {
        items.clear()
        if (searchMode) {
            val text = binding.searchInput.text.toString()
            menuPresenter.menuCategories.forEach { c -> items.addAll(c.items.filter { it.name.contains(text, true) }) }
        } else {
            menuPresenter.menuCategories.getOrNull(binding.menuTabs.selectedTabPosition)?.let { items.addAll(it.items) }
        }
        binding.menuList.adapter?.let { j_2(it, 16).run() }
    }

    fun animateSearchBarWidth(width: Int, expand: Boolean) {
        val bar = binding.searchBar
        val end = if (expand) (bar.parent as View).width else width
        ValueAnimator.ofInt(bar.width, end).apply {
            addUpdateListener { bar.layoutParams = bar.layoutParams.apply { this.width = it.animatedValue as Int } }
            start()
        }
    }

    /** Fades the toolbar out while searching, the search bar's buttons shown, and back in. */
    fun fadeView(fadeOut: Boolean) {
        binding.menuToolbar.animate().alpha(if (fadeOut) 0f else 1f).start()
        if (fadeOut) {
            binding.closeSearchButton.visibility = View.VISIBLE
            binding.clearSearchButton.visibility = View.VISIBLE
        }
    }

    /** The banner shows one slide title after another. */
    fun showSliders(sliders: ArrayList<Slide>) {
        binding.menuBanner.removeAllViews()
        for (slide in sliders) {
            binding.menuBanner.addView(TextView(context).apply { text = slide.title; setPadding(16, 8, 16, 8) })
        }
    }

    /** The popup's answer: it has been seen, so it is not shown again. */
    class PopupListener(val fragment: NewMenuFragment) : (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, result: Bundle) = AppConfig.getInstance().setPopup(null)
    }
}
