package core;

import com.ixravel.solosdk.api.models.objects.Popup;
import com.ixravel.solosdk.api.models.objects.Settings;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's configuration singleton: the brand's settings and the translations of the current
 * language, with or without a fallback for a missing key.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final Map<String, String> translations = new HashMap<>();

    private Settings settings = new Settings();

    private Store selectedStore;

    private boolean requestLocation;

    private Popup popup;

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
}
