package ui.listeners;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import ui.clicks.ViewClickListener;

/**
 * The show/hide toggle of a password field: a tap on the icon shows or hides the text.
 */
public class SearchBarHolder {
    public EditText editText;
    private final ImageView icon;

    public SearchBarHolder(EditText editText, ImageView icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setOnClickListener(new ViewClickListener(this, 1));
        refreshIcon();
    }

    // The icon is selected while the password is shown.
    public void refreshIcon() {
        icon.setSelected(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
