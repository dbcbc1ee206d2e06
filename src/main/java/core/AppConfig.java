package core;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Popup;
import com.ixravel.solosdk.api.models.objects.Settings;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's configuration singleton: the brand's settings and the translations of the current
 * language, with or without a fallback for a missing key.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final Map<String, String> translations = new HashMap<>();

    private Settings settings = new Settings();
    // The signed-in customer's favourite item ids, kept by the favourites screens.
    private final Set<String> favoriteIds = new HashSet<>();
    // The cart's items as last fetched, in the cart's order (cart_menu_item_position indexes it).
    private List<MenuItem> menuItems = new ArrayList<>();

    private Campaign appliedDiscount;

    private Store selectedStore;

    private boolean requestLocation;

    private Popup popup;

    private Concept concept = new Concept();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public void setTranslations(Map<String, String> values) {
        translations.clear();
        translations.putAll(values);
    }

    // A missing or blank translation falls back to the given text.
    public String translate(String key, String fallback) {
        String value = translations.get(key);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public String getText(String key) {
        return translate(key, "");
    }

    // Only one discount is applied at a time; null when there is none.
    public Campaign getAppliedDiscount() {
        return appliedDiscount;
    }

    public void setAppliedDiscount(Campaign appliedDiscount) {
        this.appliedDiscount = appliedDiscount;
    }

    public Set<String> getFavoriteIds() {
        return favoriteIds;
    }

    public String getPrimaryColor() {
        return settings.getPrimaryColor();
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    // A logout forgets the translations and settings, which are fetched again on the next start,
    // and the customer's favourites, cart items and discount.
    public void clear() {
        translations.clear();
        settings = new Settings();
        favoriteIds.clear();
        menuItems = new ArrayList<>();
        appliedDiscount = null;
    }

    public Store getSelectedStore() {
        return selectedStore;
    }

    public void setSelectedStore(Store store) {
        selectedStore = store;
    }

    // Whether the app should ask for the customer's location.
    public boolean isRequestLocation() {
        return requestLocation;
    }

    public void setRequestLocation(boolean request) {
        requestLocation = request;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    // The concept (brand) the customer chose; a menu-only one takes no orders.
    public Concept getConcept() {
        return concept;
    }

    public void setConcept(Concept concept) {
        this.concept = concept;
    }
}
