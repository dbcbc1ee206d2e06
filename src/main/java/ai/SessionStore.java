package ai;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept for the current session only; a logout forgets them.
 */
public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    private final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public void clear() {
        values.clear();
    }
}
