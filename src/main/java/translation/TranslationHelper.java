package translation;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import core.AppConfig;

public final class TranslationHelper {
    private TranslationHelper() {
    }

    public static void setText(String key, String fallback, TextView view) {
        view.setText(AppConfig.getInstance().translate(key, fallback));
    }

    // A button with its translated word, clicked through the listener.
    public static Button button(Context context, String key, String fallback, View.OnClickListener listener) {
        Button button = new Button(context);
        setText(key, fallback, button);
        button.setOnClickListener(listener);
        return button;
    }
}
