/*
 * Reads and writes string preferences in one private SharedPreferences file, which is looked up
 * through the given context on each call.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored preferences, translations of the screens among them.
 */
public final class ContextUtils {
    private static final String PREFERENCES = "app_preferences";

    private ContextUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getPreference(Context context, String key) {
        // A key that was never saved gives null.
        return preferences(context).getString(key, null);
    }

    public static void savePreference(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }
}
