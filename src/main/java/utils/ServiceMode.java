package utils;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

// The language the app runs in and its writing direction, from the current locale.
public final class ServiceMode {
    private static final ServiceMode INSTANCE = new ServiceMode();

    private ServiceMode() {
    }

    public static ServiceMode getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
