package translation;

import android.widget.TextView;

import core.AppConfig;

public final class TranslationHelper {
    private TranslationHelper() {
    }

    public static void setText(String key, String fallback, TextView view) {
        view.setText(AppConfig.getInstance().translate(key, fallback));
    }
}
