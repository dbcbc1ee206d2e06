package utils;

import java.util.Locale;

import core.AppConfig;
import core.StringsKt;

// Prices as shown: two decimals and the currency, in the language's digits.
public final class ContactEncoder {
    private ContactEncoder() {
    }

    public static String formatPrice(double price) {
        return StringsKt.fix(String.format(Locale.US, "%.2f %s", price, AppConfig.getInstance().translate("currency", "EGP")));
    }
}
