/*
 * Shows one menu item for ordering and acts as the MenuView for a MenuItemPresenter that is
 * created in onCreate. onCreateView builds the MenuItemBinding by hand. onViewCreated starts the
 * presenter and loads the item in one of two ways: by id from the navigation arguments, or by
 * position from the cached menu list. The presenter then calls back into the view methods here,
 * and many of those callbacks post runnables with runOnUiThread on the host BaseActivity, skipping
 * the work when no activity is attached. Size choice and sandwich-only switching share state with
 * the presenter through selectedItemId, selectedModifierId, originalMenuItem, sandwichOnlyItem and
 * currentMenuItem.
 */
package com.ixravel.menu.views

import adapters.IngredientsAdapter
import adapters.ModifierAdapter
import adapters.SelectionAdapter
import analytics.AnalyticsHelper
import android.animation.AnimatorInflater
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import ui.listeners.ClickRouter
import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.nex3z.flowlayout.FlowLayout
import com.ro2mary.android.R
import com.ixravel.base.BaseActivity
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ixravel.menu.adapters.CombosListAdapter
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.Favorite
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Store
import com.ixravel.solosdk.api.models.objects.VisibilityConfig
import config.BuildInfo
import core.fix
import databinding.MealDealTabsBinding
import databinding.MenuItemBinding
import details.MenuItemDetailsRunnable
import display.MenuItemUiRunnable
import editor.EditorActionHandler
import executors.RemoteConfigManager
import extensions.ActivityUtils
import base.BaseFragment
import host.MenuItemHost
import json.JsonUtils
import ui.actions.DialogClickListener
import menuitem.ComponentModifiersRunnable
import menuitem.ComponentsListener
import menuitem.ComponentsSelectionRunnable
import menuitem.ErrorRunnable
import menuitem.MenuItemViewModelState
import presenter.MenuItemPresenter
import presenter.MenuItemPresenterImpl
import presenter.MenuView
import sizes.SizePositionListener
import storage.ContextUtils
import tasks.SubmitMenuItemTask
import core.AppConfig
import utils.ContactEncoder
import utils.FeatureFlags
import utils.ServiceMode
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements MenuView so the presenter can push item data, prices, quantities and errors back into
 * this screen through menuPresenter's callbacks.
 */
class MenuItemFragment : BaseFragment(), MenuView {
    /**
     * Replaces the presenter made in onCreate, so it must be called before onViewCreated, which
     * calls start on whichever presenter is current.
     */
    override fun setPresenter(presenter: MenuItemPresenter) {
        menuPresenter = presenter
    }

    override fun setupFonts() {}
    /**
     * Reads binding, which is lateinit, so it only works after onCreateView has assigned it; any
     * exception in the layout-manager block is printed and the notes and quantity setup still
     * runs.
     */
    override fun setupViews() {
        try {
            val activity = activity
            if (activity != null) {
                binding.appbar.stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(activity, R.animator.appbar_elevation)
                binding.sizesRecyclerView.layoutManager = LinearLayoutManager(activity)
                binding.modifierGroupsRecyclerView.layoutManager = LinearLayoutManager(activity)
                // Change animations are turned off so that notifyItemChanged on a modifier group
                // rebinds the row in place instead of cross-fading it.
                val animator =
                    binding.modifierGroupsRecyclerView.itemAnimator as SimpleItemAnimator?
                animator!!.supportsChangeAnimations = false
                binding.ingredientsRecyclerView.layoutManager = LinearLayoutManager(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The notes label and card appear only when cart item notes are enabled in settings;
        // otherwise both are set to GONE and take no space.
        if (AppConfig.getInstance().getSettings().isCartItemsNotesEnabled) {
            binding.notesLabel.visibility = View.VISIBLE
            binding.notesContainer.visibility = View.VISIBLE
            binding.notesLabel.text =
                AppConfig.getInstance().translate("notes_caps", "NOTES")
            binding.let {
                it.etItemNotes.hint = AppConfig.getInstance().getText("type_your_notes_here")
                it.etItemNotes.setOnEditorActionListener(EditorActionHandler(this, 1))
            }
        } else {
            binding.notesLabel.visibility = View.GONE
            binding.notesContainer.visibility = View.GONE
        }
        // The minus button stays wired here, but updateQuantity turns off its clickability while
        // the quantity is 1.
        binding.minus.setOnClickListener(ClickRouter(this, 14))
        binding.plus.setOnClickListener(DialogClickListener(this, 9))
    }

    /**
     * translate is passed a default text along with each key, while getText is passed only the
     * key.
     */
    override fun setupTranslations() {
        binding.mealDealsTabs.mealDealButton.text =
            AppConfig.getInstance().translate("meal_deal", "Meal Deal")
        binding.sizesLabel.text =
            AppConfig.getInstance().translate("pick_meal_size_caps", "PICK MEAL SIZE")
        binding.ingredientsLabel.text = AppConfig.getInstance().getText("ingredients")
    }

    /**
     * Before posting the item to ShowMenuItemRunnable, it calls the host-specific open method for
     * MainActivity or NavigationActivity hosts. The runnable runs only when the host is a
     * BaseActivity, and errors are printed rather than rethrown.
     */
    override fun showMenuItem(menuItem: MenuItem) {
        try {
            if (activity is MainActivity) {
                (activity as MainActivity).openMainActivity()
            }
            if (activity is NavigationActivity) {
                (activity as NavigationActivity).openNavigationActivity()
            }
            if (activity is BaseActivity) {
                val baseActivity = activity as BaseActivity
                baseActivity.runOnUiThread(
                    ShowMenuItemRunnable(
                        baseActivity, this, menuItem
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The cast throws for a host that is not a BaseActivity; the catch turns that into a printed
     * stack trace, and no details are shown.
     */
    override fun showMenuItemDetails(menuCategory: MenuCategory, menuItem: MenuItem) {
        try {
            val activity = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread(
                    MenuItemDetailsRunnable(
                        menuItem, this, activity, menuCategory
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks one of several layouts for the item's sizes: hidden; a segmented control for two or
     * three sizes; a SelectionAdapter list for more than three; or a hidden card for one size or
     * none. Whenever sizes are not hidden, the final loop reports the flagged size to the
     * presenter.
     */
    fun bindMenuItemSizes(menuItem: MenuItem) {
        val visibilityConfig: VisibilityConfig? = menuItem.sizes.attributes.visibilityConfig
        // Sizes stay visible unless configured as hidden, and drinks always show them
        val showSizes = !(visibilityConfig != null && visibilityConfig.initialValue != null
                && visibilityConfig.initialValue.equals("hidden", ignoreCase = true)
                && !menuItem.sizes.attributes.type.equals("drinks", ignoreCase = true))

        // Example: initialValue "Hidden" with type "food" gives showSizes false. The same config
        // with type "drinks", or a null config, gives true.
        if (showSizes) {
            if (menuItem.sizes.modifierItems.size > 1) {
                if (menuItem.sizes.modifierItems.size <= 3) {
                    binding.sizeSecond.visibility =
                        if (menuItem.sizes.modifierItems.size >= 2) View.VISIBLE else View.GONE
                    binding.sizeThird.visibility =
                        if (menuItem.sizes.modifierItems.size == 3) View.VISIBLE else View.GONE
                    // selectedModifierId holds the first size's id once the labels are written. A
                    // bind for an item with the same first id keeps it and skips relabeling; any
                    // other first id clears it, so the labels are written fresh.
                    if (selectedModifierId != menuItem.sizes.modifierItems[0].id) {
                        selectedModifierId = ""
                    }
                    if (selectedModifierId.isEmpty()) {
                        // Segment labels are mirrored in right-to-left mode. Example with three
                        // sizes: LTR puts items 0, 1, 2 on sizeFirst, sizeSecond, sizeThird, and
                        // RTL puts 2, 1, 0. With two sizes, RTL puts item 1 on sizeFirst and item
                        // 0 on sizeSecond.
                        when (menuItem.sizes.modifierItems.size) {
                            2 -> {
                                binding.let {
                                    it.sizeSecond.text =
                                        menuItem.sizes.modifierItems[if (ServiceMode.getInstance()
                                                .isRtl()
                                        ) 0 else 1].attributes.translatedName.getValue(
                                            ServiceMode.getInstance().getLanguage()
                                        )
                                    it.sizeFirst.text =
                                        menuItem.sizes.modifierItems[if (ServiceMode.getInstance()
                                                .isRtl()
                                        ) 1 else 0].attributes.translatedName.getValue(
                                            ServiceMode.getInstance().getLanguage()
                                        )
                                }
                            }
                            3 -> {
                                binding.sizeThird.text =
                                    menuItem.sizes.modifierItems[if (ServiceMode.getInstance()
                                            .isRtl()
                                    ) 0 else 2].attributes.translatedName.getValue(
                                        ServiceMode.getInstance().getLanguage()
                                    )
                                binding.sizeSecond.text =
                                    menuItem.sizes.modifierItems[1].attributes.translatedName.getValue(
                                        ServiceMode.getInstance().getLanguage()
                                    )
                                binding.sizeFirst.text =
                                    menuItem.sizes.modifierItems[if (ServiceMode.getInstance()
                                            .isRtl()
                                    ) 2 else 0].attributes.translatedName.getValue(
                                        ServiceMode.getInstance().getLanguage()
                                    )
                            }
                        }
                        selectedModifierId = menuItem.sizes.modifierItems[0].id
                    }
                    // Moves the segmented control, without animation, to the first size flagged
                    // selected, then stops. In RTL the position is mirrored to match the reversed
                    // labels: with three sizes, selected index 0 maps to position 3 - 1 - 0 = 2.
                    for ((index, modifierItem) in menuItem.sizes.modifierItems.withIndex()) {
                        if (!modifierItem.attributes.isSelected) {
                            continue
                        }
                        if (ServiceMode.getInstance().isRtl()) {
                            binding.sizesSegmented.setPosition(
                                menuItem.sizes.modifierItems.size - 1 - index,
                                false
                            )
                        } else {
                            binding.sizesSegmented.setPosition(
                                menuItem.sizes.modifierItems.indexOf(
                                    modifierItem
                                ), false
                            )
                        }
                        break
                    }
                    binding.sizesSegmented.setOnPositionChangedListener(
                        SizePositionListener(this, menuItem)
                    )
                    binding.sizesCard.visibility = View.VISIBLE
                } else {
                    // More than three sizes: the segmented card is hidden and the sizes go in a
                    // list whose adapter is also kept as componentsAdapter. Nested scrolling is
                    // disabled so the list scrolls with the surrounding NestedScrollView.
                    try {
                        val activity = activity
                        if (activity != null) {
                            val adapter = SelectionAdapter(activity, menuPresenter)
                            componentsAdapter = adapter
                            adapter.componentsListener = ComponentsListener(this)
                            binding.sizesRecyclerView.adapter = adapter
                            ViewCompat.setNestedScrollingEnabled(binding.sizesRecyclerView, false)
                            binding.sizesCard.visibility = View.GONE
                            binding.sizesLabel.visibility = View.VISIBLE
                            binding.sizesRecyclerView.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // With one size or none there is nothing to choose, so the card is hidden.
                binding.sizesCard.visibility = View.GONE
            }
            // Each size flagged selected is stored in selectedItemId and sent to selectSize, so if
            // several are flagged the last one is kept. onItemChanged later compares this id with
            // the presenter's selected size.
            for (it in menuItem.sizes.modifierItems) {
                if (it.attributes.isSelected) {
                    selectedItemId = it.id
                    menuPresenter.selectSize(it.id)
                }
            }
        } else {
            binding.sizesCard.visibility = View.GONE
        }
    }

    /**
     * Posts the component list to ComponentsSelectionRunnable. runOnUiThread runs it at once when
     * already on the UI thread and queues it otherwise.
     */
    override fun showComponentsSelection(
        parentIndex: Int,
        componentModifierItems: List<ComponentModifierItem>,
        level: Int,
        maxValue: Int
    ) {
        try {
            val activity: Activity? = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread(
                    ComponentsSelectionRunnable(
                        this,
                        parentIndex,
                        componentModifierItems,
                        level,
                        maxValue
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as showComponentsSelection, for the modifiers under parentId at the given
     * nesting level.
     */
    override fun showComponentModifiers(
        parentId: Int,
        componentModifierItems: List<ComponentModifierItem>,
        level: Int
    ) {
        try {
            val activity: Activity? = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread(
                    ComponentModifiersRunnable(
                        this,
                        parentId,
                        componentModifierItems,
                        level
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first tint is applied only when a user is logged in and the item id is among the cached
     * favorite ids. A logged-out user gets the second tint even for an item in that list.
     */
    override fun updateFavoriteIcon(menuItem: MenuItem) {
        if (FeatureFlags.getInstance().isUserLoggedIn() && AppConfig.getInstance().getFavoriteIds().contains(menuItem.id)) {
            binding.favoriteIcon.setColorFilter(Color.parseColor("#F22424"))
        } else {
            binding.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"))
        }
    }

    /**
     * Hands the item to SubmitMenuItemTask on the executor from RemoteConfigManager instead of
     * running it in the caller; with no context attached, the submit is dropped.
     */
    override fun submitMenuItem(menuItem: MenuItem) {
        val context = context
        if (context != null) {
            val remoteConfigManager = RemoteConfigManager.getInstance()
            remoteConfigManager.executor()
                .execute(SubmitMenuItemTask(remoteConfigManager, menuItem, context, 2))
        }
    }

    /**
     * This and the other empty MenuView callbacks below are left without bodies, so this screen
     * ignores those events.
     */
    override fun onSearchResults(searchedMenuItems: ArrayList<MenuItem>) {
    }

    override fun onItemImageLoaded(menuItem: MenuItem, view: ImageView) {
    }

    /**
     * Redraws the item through MenuItemUiRunnable; onViewCreated calls this directly for items
     * opened from the list.
     */
    override fun refreshMenuItemUi(menuItem: MenuItem) {
        try {
            val activity: Activity? = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread(MenuItemUiRunnable(this, menuItem, activity, 1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Errors are passed to ErrorRunnable along with the activity; while detached they are dropped.
     */
    override fun showError(error: String) {
        try {
            val activity = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread(
                    ErrorRunnable(
                        activity, error, 0
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs only when AnalyticsHelper has prepared params; otherwise no event is sent.
     */
    override fun logAddToCartEvent() {
        if (AnalyticsHelper.addToCartParams != null) {
            try {
                val activity = activity
                if (activity != null) {
                    FirebaseAnalytics.getInstance(
                        activity
                    ).logEvent("add_to_cart_event", AnalyticsHelper.addToCartParams)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * requireContext throws IllegalStateException when detached, unlike getTranslation, which
     * returns null in that case.
     */
    override fun storePreference(key: String, value: String) {
        ContextUtils.savePreference(requireContext(), key, value)
    }

    /**
     * Only a BaseActivity host gets its cart expiry set; any other host, or no host, is skipped
     * because the as? cast yields null.
     */
    override fun setCartExpiry() {
        val activity = activity
        if (activity != null) {
            val baseActivity = activity as? BaseActivity
            if (baseActivity != null) {
                baseActivity.setCartExpiryInternal()
            }
        }
    }

    /**
     * Only the first non-null JSON is kept, so later calls cannot replace the base item that
     * applySandwichOnly parses from it. A null value leaves the field null, and a later call can
     * still set it.
     */
    override fun setMenuItemJsonIfEmpty(value: String?) {
        if (menuItemJson == null) {
            menuItemJson = value
        }
    }

    /**
     * Dialogs are dismissed before back navigation, and the toast is then shown with the activity
     * as its context.
     */
    override fun onItemUpdated() {
        try {
            val activity = activity as BaseActivity?
            if (activity != null) {
                activity.dismissDialogs()
                activity.onBackPressed()
                Toast.makeText(
                    activity,
                    AppConfig.getInstance().getText("item_updated"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showMessage(message: String) {
        try {
            val activity = activity as BaseActivity?
            if (activity != null) {
                activity.dismissDialogs()
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the navigation step to the UI thread; for a non-BaseActivity host the cast fails, and
     * the exception is caught and printed.
     */
    override fun onNavigateBack() {
        try {
            val activity: Activity? = activity as BaseActivity?
            if (activity != null) {
                activity.runOnUiThread(
                    androidx.activity.h_2(
                        this, 13
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only when the presenter's selected size differs from selectedItemId; the item for
     * selectedItemId is then applied and redrawn. menuCategory must already be set, or the !!
     * throws.
     */
    override fun onItemChanged() {
        if (menuPresenter.getSelectedSizeId() != selectedItemId) {
            val menuItem =
                menuPresenter.getMenuItemForSize(selectedItemId)
            menuPresenter.applySizeMenuItem(menuItem)
            showMenuItemDetails(menuCategory!!, menuItem)
            // The extras are listed again from the new item, so their ticks land on it.
            showComponentsSelection(0, menuItem.components, 0, menuItem.components.size)
        }
    }

    /**
     * Forwards the event to the host activity's metric logger; nothing is logged while detached.
     */
    override fun logEvent(
        eventName: String?,
        attributes: HashMap<String, String>?,
        currency: String?,
        value: Double
    ) {
        val activity = activity
        if (activity != null) {
            (activity as BaseActivity).logEventAttributesMetric(
                eventName,
                attributes,
                currency,
                value
            )
        }
    }

    /**
     * Reads the stored preference for key; it returns null rather than throwing when no activity
     * is attached.
     */
    override fun getTranslation(key: String): String? {
        return if (activity != null) {
            ContextUtils.getPreference(
                requireActivity(),
                key
            )
        } else null
    }

    /**
     * Switches between the sandwich-only and base variants of the item. The base comes from
     * originalMenuItem or is parsed from menuItemJson; the sandwich variant comes from its cache
     * or from the presenter by itemId, and is cached once used. Example: isSandwichOnly true with
     * no sandwich variant falls back to the base item with the flag set to false. menuCategory,
     * and one of the two items, must be non-null, or the !! throws.
     */
    fun applySandwichOnly(isSandwichOnly: Boolean) {
        val baseItem = originalMenuItem ?: JsonUtils.getGson().fromJson(menuItemJson, MenuItem::class.java)
        val sandwichVersion = sandwichOnlyItem ?: menuPresenter.getSandwichOnlyItem(itemId)

        if (sandwichVersion != null && isSandwichOnly) {
            sandwichVersion.isSandwichOnly = true
            sandwichOnlyItem = sandwichVersion
            currentMenuItem = sandwichVersion
        } else {
            if (baseItem != null) {
                baseItem.isSandwichOnly = false
            }
            currentMenuItem = baseItem
        }

        menuPresenter.updateMenuItem(currentMenuItem)
        showMenuItemDetails(menuCategory!!, currentMenuItem!!)
        // The sizes and extras listed are those of the variant now shown.
        menuPresenter.loadMenuItemDetails()
    }

    /**
     * These callbacks are also empty, like the list, store and offer callbacks that follow.
     */
    override fun onErrorMessage(showingMenu: Boolean, message: String) {
    }

    override fun onCartItemSelected(categoryId: String, menuItemId: String) {
    }

    /**
     * selectionAdapter must be set before this is called. The state is stored per position in
     * selectedStates, and only that row is rebound.
     */
    override fun setSelectedState(selectState: Boolean, position: Int) {
        val adapter = selectionAdapter!!
        adapter.selectedStates.put(position, selectState)
        adapter.notifyItemChanged(position)
    }

    /**
     * The label and currentPrice are updated together, so the cached price always matches what is
     * shown.
     */
    override fun setTotalPrice(price: Double) {
        binding.total.text = ContactEncoder.formatPrice(price)
        currentPrice = price
    }

    override fun onCategoriesLoaded(showingMenu: Boolean, menuCategories: List<MenuCategory>?) {
    }

    override fun onMenuItemsLoaded(menuItems: ArrayList<MenuItem>) {
    }

    override fun onCategoryLoaded(menuCategory: MenuCategory) {
    }

    override fun onStoreLoaded(store: Store) {
    }

    override fun onMenuLoaded() {
    }

    override fun onFavoritesUpdated(showingMenu: Boolean, favorites: ArrayList<Favorite>) {
    }

    override fun onOffersLoaded(latestOffers: List<Campaign>) {
    }

    override fun onDigitalCouponLoaded(digitalCoupon: Campaign) {
    }

    override fun onMenuCategoriesLoaded(menuCategories: ArrayList<MenuItem>) {
    }

    override fun onCategorySelected(position: Int, menuCategory: MenuCategory) {
    }

    override fun onItemSelected(menuCategory: MenuCategory, menuItem: MenuItem) {
    }

    override fun onItemPriceChanged(
        menuItem: MenuItem?,
        menuCategory: MenuCategory?,
        price: Double
    ) {
    }

    override fun onAddressSelected(address: String) {
    }

    /**
     * A quantity of 1 is the floor: minus becomes non-clickable and non-focusable and gets a fixed
     * tint. Any other quantity re-enables it with the app's primary color, so 2 enables minus and
     * 1 disables it.
     */
    override fun updateQuantity(quantity: Int) {
        binding.minus.isFocusable = quantity != 1
        binding.minus.isClickable = quantity != 1
        if (quantity != 1) {
            binding.minus.setColorFilter(
                Color.parseColor(AppConfig.getInstance().getPrimaryColor()),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            binding.minus.setColorFilter(Color.parseColor("#BEBEBE"), PorterDuff.Mode.SRC_IN)
        }
        binding.quantity.text = quantity.toString().fix()
    }

    /**
     * Navigation arguments, read on first access. An empty menuItemId together with a position of
     * -1 means neither load path in onViewCreated runs.
     */
    val viewModelState: MenuItemViewModelState by navArgs()

    lateinit var binding: MenuItemBinding
    lateinit var menuPresenter: MenuItemPresenter
    /**
     * onItemChanged and applySandwichOnly dereference this with !!, so it must be set before
     * either runs.
     */
    var menuCategory: MenuCategory? = null
    var componentsAdapter: SelectionAdapter? = null
    var selectionAdapter: ModifierAdapter? = null
    var modifierAdapter: IngredientsAdapter? = null
    /**
     * Set in onCreate only when the host is a MainActivity.
     */
    var mainActivity: MenuItemHost? = null
    var hasLoaded = false
    var selectedPosition = 0
    /**
     * Stays -1 until onViewCreated takes a list position from the navigation arguments.
     */
    var selectedIndex = -1

    var itemId = ""
    /**
     * JSON of the item, kept so applySandwichOnly can parse a fresh base item when
     * originalMenuItem is null.
     */
    var menuItemJson: String? = null
    var isEditMode = false
    var isFromCart = false
    var combosAdapter: CombosListAdapter? = null
    /**
     * Base variant used by applySandwichOnly; sandwichOnlyItem caches the other variant, and
     * currentMenuItem is whichever one was last passed to updateMenuItem there.
     */
    var originalMenuItem: MenuItem? = null

    var sandwichOnlyItem: MenuItem? = null

    var currentMenuItem: MenuItem? = null
    var isMealDeal = false
    var currentPrice = 0.0
    /**
     * Empty means the size segment labels must be written on the next bindMenuItemSizes.
     */
    var selectedModifierId = ""
    /**
     * Stays null until bindMenuItemSizes finds a size flagged selected.
     */
    var selectedItemId: String? = null

    // Looks up a required child view and fails the same way generated view bindings do
    private fun <T : View> requireChildView(parent: View, id: Int): T =
        ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )

    /**
     * Builds MenuItemBinding from individual child lookups, and a missing id fails at once with
     * its resource name. Lookups whose result is discarded only check that the view exists. The
     * root must be a RelativeLayout, or the cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_menu_item, container, false)
        val add = requireChildView<MaterialButton>(view, R.id.add)
        val allergensContainer = requireChildView<FlowLayout>(view, R.id.allergens_container)
        val appbar = requireChildView<AppBarLayout>(view, R.id.appbar)
        val calories = requireChildView<TextView>(view, R.id.calories)
        val combosList = requireChildView<RecyclerView>(view, R.id.combosList)
        val componentsShimmer = requireChildView<ShimmerFrameLayout>(view, R.id.components_shimmer)
        requireChildView<ConstraintLayout>(view, R.id.container)
        val contentMain = requireChildView<NestedScrollView>(view, R.id.content_main)
        val coordinatorLayout = requireChildView<CoordinatorLayout>(view, R.id.coordinator_layout)
        val description = requireChildView<TextView>(view, R.id.description)
        val detailsShimmer = requireChildView<ShimmerFrameLayout>(view, R.id.details_shimmer)
        val discountIndicator = requireChildView<ImageView>(view, R.id.discount_indicator)
        val etItemNotes = requireChildView<EditText>(view, R.id.et_item_notes)
        val favoriteCard = requireChildView<FrameLayout>(view, R.id.favorite_card)
        val favoriteContainer = requireChildView<RelativeLayout>(view, R.id.favorite_container)
        val favoriteIcon = requireChildView<AppCompatImageView>(view, R.id.favorite_icon)
        val footer = requireChildView<ConstraintLayout>(view, R.id.footer)
        val image = requireChildView<ImageView>(view, R.id.image)
        val imageShimmer = requireChildView<ShimmerFrameLayout>(view, R.id.image_shimmer)
        val ingredientsLabel = requireChildView<TextView>(view, R.id.ingredients_label)
        val ingredientsRecyclerView = requireChildView<RecyclerView>(view, R.id.ingredients_recycler_view)
        requireChildView<CollapsingToolbarLayout>(view, R.id.main_toolbar)
        val mealDealsContainer = requireChildView<ConstraintLayout>(view, R.id.mealDealsContainer)
        // The meal-deal tabs are a nested layout, so their children are looked up under
        // mealDealsTabs and not under the root.
        val mealDealsTabs = requireChildView<View>(view, R.id.meal_deals_tabs)
        requireChildView<View>(mealDealsTabs, R.id.bottom)
        val buttonType = requireChildView<SegmentedButtonGroup>(mealDealsTabs, R.id.buttonType)
        requireChildView<View>(mealDealsTabs, R.id.end)
        val mealDealButton = requireChildView<SegmentedButton>(mealDealsTabs, R.id.mealDealButton)
        val sandwichOnlyButton = requireChildView<SegmentedButton>(mealDealsTabs, R.id.sandwichOnlyButton)
        requireChildView<View>(mealDealsTabs, R.id.start)
        requireChildView<ConstraintLayout>(mealDealsTabs, R.id.tab_layout)
        requireChildView<MaterialCardView>(mealDealsTabs, R.id.tabsSection)
        requireChildView<View>(mealDealsTabs, R.id.top)
        val mealDealTabsBinding = MealDealTabsBinding(buttonType, mealDealButton, sandwichOnlyButton)
        val minus = requireChildView<AppCompatImageButton>(view, R.id.minus)
        val modifierGroupsRecyclerView = requireChildView<RecyclerView>(view, R.id.modifier_groups_recycler_view)
        val name = requireChildView<TextView>(view, R.id.name)
        requireChildView<LinearLayout>(view, R.id.nested_content)
        val notesContainer = requireChildView<MaterialCardView>(view, R.id.notes_container)
        val notesLabel = requireChildView<TextView>(view, R.id.notes_label)
        val plus = requireChildView<AppCompatImageButton>(view, R.id.plus)
        val quantity = requireChildView<TextView>(view, R.id.quantity)
        val sizeFirst = requireChildView<SegmentedButton>(view, R.id.size_first)
        val sizeSecond = requireChildView<SegmentedButton>(view, R.id.size_second)
        val sizeThird = requireChildView<SegmentedButton>(view, R.id.size_third)
        val sizesCard = requireChildView<MaterialCardView>(view, R.id.sizes_card)
        val sizesLabel = requireChildView<TextView>(view, R.id.sizes_label)
        val sizesRecyclerView = requireChildView<RecyclerView>(view, R.id.sizes_recycler_view)
        val sizesSegmented = requireChildView<SegmentedButtonGroup>(view, R.id.sizes_segmented)
        val soldout = requireChildView<TextView>(view, R.id.soldout)
        val total = requireChildView<TextView>(view, R.id.total)
        val yourWayList = requireChildView<RecyclerView>(view, R.id.yourWayList)
        val root = view as RelativeLayout
        binding = MenuItemBinding(
            root, add, allergensContainer, appbar,
            calories, combosList, componentsShimmer, contentMain, coordinatorLayout,
            description, detailsShimmer, discountIndicator, etItemNotes, favoriteCard,
            favoriteContainer, favoriteIcon, footer, image, imageShimmer,
            ingredientsLabel, ingredientsRecyclerView, mealDealsContainer, mealDealTabsBinding, minus,
            modifierGroupsRecyclerView, name, notesContainer, notesLabel, plus,
            quantity, sizeFirst, sizeSecond, sizeThird,
            sizesCard, sizesLabel, sizesRecyclerView, sizesSegmented, soldout,
            total, yourWayList
        )
        return root
    }

    /**
     * The presenter is started before either load path below calls into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentMain.setBackgroundResource(R.color.page_background_color)

        menuPresenter.start()

        // Cleared so the first bindMenuItemSizes for this view writes the size segment labels.
        selectedModifierId = ""
        // The loading dialog is shown only when the build's app key matches this one, compared
        // without regard to case.
        try {
            val activity = activity as BaseActivity?
            if (activity != null && BuildInfo.getAppKey().equals(
                    "SpeWD37HZx9Uqora",
                    ignoreCase = true
                )
            ) {
                activity.showLoadingDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Id path: the presenter is told the item did not come from the list, the category is
        // loaded first when one is given, and then the item is loaded by id.
        if (viewModelState.menuItemId.length > 0) {
            menuPresenter.setFromList(false)
            if (viewModelState.categoryId.length > 0) {
                menuPresenter.loadCategory(viewModelState.categoryId)
            }
            menuPresenter.loadMenuItem(false, viewModelState.menuItemId)
        } else if (viewModelState.position != -1) {
            // Position path: the item at that index in the cached menu list becomes the base item
            // and is drawn at once, then its details are loaded. With no list, or an index at or
            // past its size, nothing is loaded.
            selectedIndex = viewModelState.position
            val availableItems = AppConfig.getInstance().getMenuItems()
            if (availableItems != null && selectedIndex < availableItems.size) {
                val baseItem = availableItems[selectedIndex] as MenuItem
                menuPresenter.setFromList(true)
                menuPresenter.setBaseMenuItem(baseItem)
                menuPresenter.updateMenuItem(baseItem)
                refreshMenuItemUi(menuPresenter.menuItem)
                showMenuItemDetails(menuPresenter.menuCategory, menuPresenter.menuItem)
                menuPresenter.loadMenuItemDetails()
            }
        }
    }

    /**
     * The presenter is created here, before onViewCreated uses it; setPresenter can replace it
     * afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            ActivityUtils.ifNotNull(
                if (it is MainActivity) it else null
            ) { mainActivity: MainActivity -> this.mainActivity = mainActivity }
        }
        menuPresenter = MenuItemPresenterImpl(this)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
