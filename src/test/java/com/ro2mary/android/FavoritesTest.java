/*
 * Drives the favourites screen in Robolectric by opening the navigation activity at the favourites
 * destination for a customer id, then reading the fragment's binding, the recorded analytics
 * events, toasts, dialogs and the cart. Each test first resets the backend, the recorded analytics
 * and the add-to-cart params, and afterwards signs the customer out through FeatureFlags, so no
 * test sees another's state. Most tests go through open(), which runs the whole lifecycle. One
 * test steps the lifecycle by hand to see the screen before the favourites arrive.
 */
package com.ro2mary.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ixravel.favorites.FavoritesFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Customer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import analytics.AnalyticsHelper;
import backend.OrderingBackend;
import databinding.FavoritesBinding;
import utils.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * Events are recorded as parallel lists, names and params, so an event's index in names is
     * also the index of its bundle in params.
     */
    private final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(null);
    private NavigationActivity activity;

    @Before
    public void setUp() {
        // Clearing the recorded events matters because screenViewEventCarriesTheUserId looks the
        // view event up by indexOf, which would otherwise find one left over from an earlier test.
        OrderingBackend.reset();
        AnalyticsHelper.addToCartParams = null;
        analytics.names.clear();
        analytics.params.clear();
    }

    @After
    public void logOut() {
        // update(null) removes the signed-in customer that build() set, so later tests start
        // signed out.
        FeatureFlags.getInstance().update(null);
    }

    /**
     * Returns the controller before any lifecycle step, so a caller can choose between setup() and
     * stepping create, start and resume itself.
     */
    private ActivityController<NavigationActivity> build(String customer) {
        // Gson fills only the id of the Customer from a one-field JSON object, and FeatureFlags
        // must hold it before the activity is created.
        FeatureFlags.getInstance().update(new Gson().fromJson("{\"id\":\"" + customer + "\"}", Customer.class));
        // The navigation extra holds the destination id the activity opens at, here the favourites
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("navigation", R.id.nav_favorites);
        return Robolectric.buildActivity(NavigationActivity.class, intent);
    }

    /**
     * The nav host sits in fragment_container_view, and the favourites fragment is the first
     * fragment in its child manager.
     */
    private FavoritesFragment fragment() {
        return (FavoritesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view)
                .getChildFragmentManager().getFragments().get(0);
    }

    // The screen as the app opens it, for a signed-in customer, with the favourites arrived.
    private FavoritesFragment open(String customer) {
        // setup() runs create, start, resume and visible, so the favourites have already been
        // shown when this returns.
        activity = build(customer).setup().get();
        return fragment();
    }

    @Test
    public void screenViewEventCarriesTheUserId() {
        open("u1");
        // The same index works in params because both lists are filled together.
        int view = analytics.names.indexOf("MyFavoritesView");
        assertEquals("u1", analytics.params.get(view).getString("User ID"));
    }

    @Test
    public void blockerAndShimmerUntilTheFavoritesShow() {
        // Only create and start have run here, so the fragment's binding exists but the favourites
        // have not arrived yet.
        ActivityController<NavigationActivity> controller = build("u1").create().start();
        activity = controller.get();
        FavoritesBinding binding = fragment().binding;
        // Visibilities concatenate to "00": blocker and shimmer are both VISIBLE (0).
        assertEquals("00", "" + binding.blocker.getVisibility() + binding.shimmer.getVisibility());
        controller.resume().visible();
        // "8803" means blocker GONE (8), shimmer GONE (8), list VISIBLE (0) and 3 favourites for
        // customer u1.
        assertEquals("8803", "" + binding.blocker.getVisibility() + binding.shimmer.getVisibility() + binding.recyclerView.getVisibility() + binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void emptyLayoutWhenThereAreNone() {
        FavoritesBinding binding = open("u2").binding;
        // Customer u2 has no favourites, so the empty layout is VISIBLE (0) and the list GONE (8).
        assertEquals("08No favorites yet", "" + binding.emptyLayout.getVisibility() + binding.recyclerView.getVisibility() + binding.emptyText.getText());
    }

    @Test
    public void typingFiltersByNameAndClearingRestores() {
        FavoritesBinding binding = open("u1").binding;
        // Filtering happens as the text changes, and two of u1's three favourites match "burger".
        binding.searchEditText.setText("burger");
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        binding.searchEditText.setText("pizza");
        // With no match the empty layout and its description are both VISIBLE.
        assertEquals("00", "" + binding.emptyLayout.getVisibility() + binding.emptyTextDesc.getVisibility());
        binding.searchEditText.setText("");
        // An empty query brings back all 3 rows with the list VISIBLE again.
        assertEquals("03", "" + binding.recyclerView.getVisibility() + binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void searchActionFilters() {
        FavoritesFragment fragment = open("u1");
        fragment.binding.searchEditText.setText("mint");
        // Re-shows the presenter's list after the text was typed, so the single row checked below
        // follows the search action.
        fragment.showFavorites(fragment.favoritesPresenter.getFavorites());
        fragment.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, fragment.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void rowTapOpensTheMenuItemOnceReachable() {
        FavoritesFragment fragment = open("u1");
        // The first row stands for category c1 and item i1.
        fragment.binding.recyclerView.getChildAt(0).performClick();
        NavController navController = NavHostFragment.findNavController(fragment);
        assertEquals(R.id.nav_menu_item, navController.getCurrentDestination().getId());
        Bundle args = navController.getCurrentBackStackEntry().getArguments();
        // A favourite carries no cart line, so the position argument is -1.
        assertEquals("c1 i1 -1", args.getString("menu_category_id") + " " + args.getString("menu_item_id") + " " + args.getInt("cart_menu_item_position"));

        // from the menu item screen the action is not reachable: nothing happens
        fragment.navigateToMenuItem("c3", "i5");
        // The back stack entry still holds i1, so the second call changed nothing.
        assertEquals("i1", navController.getCurrentBackStackEntry().getArguments().getString("menu_item_id"));
    }

    @Test
    public void addToCartVibratesAndToasts() {
        FavoritesBinding binding = open("u1").binding;
        // The third row's add button is used, and the added item becomes the cart's only line.
        binding.recyclerView.getChildAt(2).findViewById(R.id.add_to_cart).performClick();
        // Idling the main looper runs the posted work that updates the cart, the toast and the
        // toolbar badge.
        ShadowLooper.idleMainLooper();
        assertEquals(1, OrderingBackend.get().getCartCount());
        assertEquals("Added to your cart", ShadowToast.getTextOfLatestToast());
        // The vibration lasts 500 ms, and the toolbar badge in the activity's binding shows the
        // new count of 1.
        assertEquals(500, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals("1", "" + activity.binding.mainToolbar.cartQuantity.getText());
    }

    @Test
    public void errorsAlertAndMessagesToast() {
        FavoritesFragment fragment = open("u1");
        // showError opens an alert with the given text and also hides the blocker, so a failed
        // load doesn't leave the screen covered.
        fragment.showError("Server down");
        assertEquals("Server down", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, fragment.binding.blocker.getVisibility());
        fragment.showMessage("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCartEventOnlyWithItsParams() {
        FavoritesFragment fragment = open("u1");
        // With addToCartParams still null from setUp, nothing is logged.
        fragment.logAddToCartEvent();
        assertFalse(analytics.names.contains("add_to_cart_event"));
        // Any non-null bundle, even an empty one, is enough for the event to be logged.
        AnalyticsHelper.addToCartParams = new Bundle();
        fragment.logAddToCartEvent();
        assertTrue(analytics.names.contains("add_to_cart_event"));
    }
}
