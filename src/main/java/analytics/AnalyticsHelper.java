package analytics;

import android.os.Bundle;

// Analytics state shared by the screens: the deep link still to open, the last add-to-cart event.
public final class AnalyticsHelper {
    public static String sDeepLink = "";
    public static Bundle addToCartParams;

    private AnalyticsHelper() {
    }
}
