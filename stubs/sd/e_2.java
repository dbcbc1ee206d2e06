// Stand-in for Firebase Performance's ConfigurationConstants.LogSourceName: the known log sources.
package sd;

import java.util.Map;

public class e_2 {
    public static e_2 r;
    public static final Map<Long, String> s = Map.of(461L, "FIREPERF", 462L, "FIREPERF_AUTOPUSH", 675L, "FIREPERF_INTERNAL_LOW", 676L, "FIREPERF_INTERNAL_HIGH");

    public String a() {
        return "com.google.firebase.perf.LogSourceName";
    }
}
