/*
 * Opens the menu item screen in NavigationActivity with the extras the app uses and checks names,
 * prices, sizes, extras, quantity, notes, favourites and what is added to the shared cart. open()
 * starts the activity, idles the looper and keeps the shown MenuItemFragment, and the helpers read
 * or click views by id. Every test starts from a reset backend. Afterwards the locale, signed-in
 * customer, favourite ids and cached menu items are put back, since those are global and would
 * leak into later tests.
 */
package com.ro2mary.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ixravel.main.NavigationActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.*;

import adapters.*;
import backend.OrderingBackend;
import core.AppConfig;
import executors.RemoteConfigManager;
import utils.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class MenuItemTest {
    private NavigationActivity activity;
    private MenuItemFragment fragment;

    @Before
    public void reset() {
        OrderingBackend.reset();
    }

    @After
    public void restore() {
        // One test switches to Arabic, and Locale.setDefault is process-wide.
        Locale.setDefault(Locale.US);
        FeatureFlags.getInstance().update(null);
        AppConfig.getInstance().getFavoriteIds().clear();
        AppConfig.getInstance().setMenuItems(new ArrayList<>());
    }

    // Opens the item screen as the app does: extras that NavigationActivity copies into its arguments.
    private void open(String itemId, String categoryId, int position) {
        // A null item id with a cart position makes the screen take the item from the cached cart
        // line.
        Intent intent = new Intent().putExtra("navigation", R.id.nav_menu_item).putExtra("menu_item_id", itemId)
                .putExtra("menu_category_id", categoryId).putExtra("cart_menu_item_position", position);
        activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        // Idling lets the posted load finish before the fragment and its views are read.
        ShadowLooper.idleMainLooper();
        // The item screen is the primary navigation fragment of the nav host in
        // fragment_container_view.
        fragment = (MenuItemFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Without a category or a cart position, -1, the item is looked up by id alone.
     */
    private void open(String itemId) {
        open(itemId, null, -1);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Builds and binds a throwaway row with view type 0 instead of using a laid-out child, so any
     * position works without scrolling and the row's bound click listener runs.
     */
    private void tap(int id, int position) {
        RecyclerView list = activity.findViewById(id);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, position);
        row.itemView.performClick();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void loadsByItemIdWithOrWithoutItsCategory() {
        open("i3", "c2", 0);
        assertEquals(R.id.nav_menu_item, activity.getNavController().getCurrentDestination().getId());
        // With c2 and position 0, i3 shows 25.00 EGP and the cart view is VISIBLE (0).
        assertEquals("Falafel Sandwich 25.00 EGP c2 0", text(R.id.name) + " " + text(R.id.total) + " " + fragment.getMenuCategory().getId() + " " + visibility(R.id.cart));
        open("i1");
        assertEquals("Classic Burger c1 Beef, cheddar and fries", text(R.id.name) + " " + fragment.getMenuCategory().getId() + " " + text(R.id.description));
    }

    @Test
    public void unknownItemShowsTheError() {
        open("nope");
        assertEquals("This item is not available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void cartPositionLoadsTheCachedItemAndUpdatesItsLine() {
        OrderingBackend backend = OrderingBackend.get();
        backend.addToCart(backend.getMenuItem("i1"), 2);
        AppConfig.getInstance().setMenuItems(backend.getCartItems());
        // Position 0 refers to the Classic Burger line with quantity 2, so the button reads
        // UPDATE.
        open(null, null, 0);
        assertEquals("Classic Burger 2 UPDATE", text(R.id.name) + " " + text(R.id.quantity) + " " + text(R.id.add));
        tap(R.id.modifier_groups_recycler_view, 0);
        assertEquals(170, backend.getSubtotal(), 0); // changed on the screen only
        click(R.id.plus);
        click(R.id.add);
        assertEquals("Item updated", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // 285 is 3 × 95, the 85 burger with the 10 extra tapped earlier, now replacing the old
        // line of 2 × 85 = 170.
        assertEquals("3 285.0", backend.getCartCount() + " " + backend.getSubtotal());
    }

    @Test
    public void sizesInTheSegmentsMirroredInRtlInTheListOrHidden() {
        open("i1");
        // Two sizes fill the first two segments, and the third is GONE (8).
        assertEquals("Single Double 8", text(R.id.size_first) + " " + text(R.id.size_second) + " " + visibility(R.id.size_third));
        Locale.setDefault(new Locale("ar"));
        open("i2");
        // Under the Arabic locale the first and third segments carry i2's size names in the
        // expected order, and the group sits at position 2.
        assertEquals("كبير صغير 2", text(R.id.size_first) + " " + text(R.id.size_third) + " " + ((SegmentedButtonGroup) activity.findViewById(R.id.sizes_segmented)).getPosition());
        Locale.setDefault(Locale.US);
        open("i5");
        // Item i5's four sizes go into the list instead of the segments, whose card is GONE.
        assertEquals("8 4", visibility(R.id.sizes_card) + " " + ((RecyclerView) activity.findViewById(R.id.sizes_recycler_view)).getAdapter().getItemCount());
        open("i4");
        assertEquals("88", "" + visibility(R.id.sizes_card) + visibility(R.id.sizes_recycler_view));
    }

    @Test
    public void pickedSizeReachesThePresenterAndTheTotal() {
        open("i2");
        click(R.id.size_third);
        // Picking the third segment stores size s23 in the presenter and sets the total to 95.00.
        assertEquals("s23 95.00 EGP", fragment.menuPresenter.getSelectedSizeId() + " " + text(R.id.total));
        open("i5");
        tap(R.id.sizes_recycler_view, 3);
        // Row 3 of the size list stands for size s54 at 45.00.
        assertEquals("s54 45.00 EGP", fragment.menuPresenter.getSelectedSizeId() + " " + text(R.id.total));
    }

    @Test
    public void notesFollowTheSetting() throws Exception {
        open("i1");
        assertEquals("0 NOTES", visibility(R.id.notes_container) + " " + text(R.id.notes_label));
        // the backend's settings turn notes off
        Field notes = Settings.class.getDeclaredField("cartItemsNotesEnabled");
        notes.setAccessible(true);
        notes.set(OrderingBackend.get().getSettings(), false);
        open("i1");
        assertEquals("88", "" + visibility(R.id.notes_container) + visibility(R.id.notes_label));
    }

    @Test
    public void quantityStepsWithTheTotalAndMinusIsOffAtOne() {
        open("i1");
        ImageView minus = activity.findViewById(R.id.minus);
        // At quantity 1 minus can't be clicked and is tinted grey.
        assertFalse(minus.isClickable());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#BEBEBE"), PorterDuff.Mode.SRC_IN), minus.getColorFilter());
        click(R.id.plus);
        // 170.00 is 2 × 85.00.
        assertEquals("2 170.00 EGP", text(R.id.quantity) + " " + text(R.id.total));
        assertTrue(minus.isClickable());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#7A1F2B"), PorterDuff.Mode.SRC_IN), minus.getColorFilter());
        click(R.id.minus);
        assertEquals("1", text(R.id.quantity));
        assertFalse(minus.isClickable());
    }

    @Test
    public void totalWithExtrasAndTwoSizesInTheCart() throws Exception {
        open("i1");
        // Second size plus the first extra gives a unit total of 125.00.
        click(R.id.size_second);
        tap(R.id.modifier_groups_recycler_view, 0);
        assertEquals("125.00 EGP", text(R.id.total));
        click(R.id.plus);
        click(R.id.add);
        assertTrue(activity.isFinishing());
        open("i1");
        click(R.id.add);
        // Waits on a no-op task on that executor, then idles the main looper so the work posted
        // from it runs before the toast and cart are read.
        RemoteConfigManager.getInstance().executor().submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        // 335 is 2 × 125 for the first line plus 85 for the plain burger.
        assertEquals(335, OrderingBackend.get().getSubtotal(), 0);
        // The two adds differ in size, so they stay as two cart lines.
        assertEquals(2, AppConfig.getInstance().getMenuItems().size());
    }

    @Test
    public void favouriteIconIsRedForALoggedInFavourite() {
        AppConfig.getInstance().getFavoriteIds().add("i1");
        open("i1");
        ImageView icon = activity.findViewById(R.id.favorite_icon);
        // Being in the favourite ids is not enough while no customer is signed in, so the icon
        // stays grey.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#DEDEDE"), PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
        FeatureFlags.getInstance().update(new Customer());
        open("i1");
        icon = activity.findViewById(R.id.favorite_icon);
        // After a customer is set the same favourite is tinted red.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#F22424"), PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
    }

    @Test
    public void sandwichOnlyTabSwapsTheVariant() {
        open("i1");
        assertEquals(View.VISIBLE, visibility(R.id.mealDealsContainer));
        assertTrue(activity.findViewById(R.id.mealDealButton).isSelected());
        click(R.id.size_second);
        tap(R.id.modifier_groups_recycler_view, 0);
        // The size and extra picked above are dropped when the variant switches.
        click(R.id.sandwichOnlyButton);
        RecyclerView extras = activity.findViewById(R.id.modifier_groups_recycler_view);
        // The sandwich variant costs 60.00, hides the sizes card (8) and has no extras.
        assertEquals("Classic Burger Sandwich 60.00 EGP 8 0", text(R.id.name) + " " + text(R.id.total) + " " + visibility(R.id.sizes_card) + " " + extras.getAdapter().getItemCount());
        assertTrue(fragment.menuPresenter.getMenuItem().isSandwichOnly() && activity.findViewById(R.id.sandwichOnlyButton).isSelected());
        click(R.id.mealDealButton);
        // Back on the meal deal, the total is 85.00 with the first size at position 0 and two
        // extra groups, so the earlier picks are not restored.
        assertEquals("Classic Burger 85.00 EGP 0 2", text(R.id.name) + " " + text(R.id.total) + " " + ((SegmentedButtonGroup) activity.findViewById(R.id.sizes_segmented)).getPosition() + " " + extras.getAdapter().getItemCount());
    }
}
