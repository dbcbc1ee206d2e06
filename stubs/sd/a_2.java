// Stand-in for Firebase Performance's ConfigResolver: remote config values, and the values kept on the device.
package sd;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final RemoteConfig a = new RemoteConfig();
    public final DeviceCache c = new DeviceCache();

    public static a_2 e() {
        return INSTANCE;
    }

    public be.d_2<String> d(e_2 flag) {
        return new be.d_2<>(c.values.get(flag.a()));
    }

    public static final class RemoteConfig {
        public final Map<String, Long> values = new HashMap<>();

        /**
         * Gives only what a caller put in values; nothing comes from Firebase Remote Config.
         */
        public Long getRemoteConfigValueOrDefault(String key, Long fallback) {
            return values.getOrDefault(key, fallback);
        }
    }

    public static final class DeviceCache {
        public final Map<String, String> values = new HashMap<>();

        public void e(String key, String value) {
            values.put(key, value);
        }
    }
}
