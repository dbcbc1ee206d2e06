package translation;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.AppConfig;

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
            Button button = new Button(context);
            String word = words.split(" ")[i];
            setText(word.toLowerCase(), word, button);
            button.setOnClickListener(listeners[i]);
            row.addView(button);
        }
        return row;
    }
}
