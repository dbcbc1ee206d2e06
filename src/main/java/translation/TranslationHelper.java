package translation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.AppConfig;
import core.StringsKt;

public final class TranslationHelper {
    private TranslationHelper() {
    }

    public static void setText(String key, String fallback, TextView view) {
        view.setText(AppConfig.getInstance().translate(key, fallback));
    }

    // A button a listener, each with the next word translated (its key is the word in lower case).
    public static LinearLayout buttons(Context context, String words, View.OnClickListener... listeners) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < listeners.length; i++) {
            String word = words.split(" ")[i];
            StringsKt.button(row, word.toLowerCase(), word, listeners[i]);
        }
        return row;
    }
}
