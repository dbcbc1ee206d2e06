/*
 * Base for screens that keeps at most one dialog, in the dialog field. Every show goes through
 * show(), which dismisses the current dialog before storing and showing the next, and
 * dismissDialogs clears it. It also logs analytics events to Firebase, stores a cart expiry time
 * in shared preferences and hides the soft keyboard. The three setup methods are empty, for
 * subclasses to override.
 */
package com.ixravel.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of every screen host: one dialog at a time (loading, alert or prompt), analytics
 * events, the cart's expiry and the keyboard.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes. The L makes the product a long.
     */
    public static final long CART_EXPIRY_MILLIS = 30 * 60 * 1000L;

    /**
     * The one dialog tracked; null when none is.
     */
    private Dialog dialog;

    public void setupViews() {
    }

    public void setupTranslations() {
    }

    public void setupFonts() {
    }

    /**
     * Dismissing first means a new dialog never stacks over an old one that would stay open with
     * no reference kept to it.
     */
    private void show(Dialog next) {
        dismissDialogs();
        dialog = next;
        dialog.show();
    }

    public void showLoadingDialog() {
        Dialog loading = new Dialog(this);
        loading.setContentView(new ProgressBar(this));
        // Not cancelable, so back presses and outside taps don't close it. Only dismissDialogs or
        // another show does.
        loading.setCancelable(false);
        show(loading);
    }

    public void dismissDialogs() {
        // A dialog already closed by its own button is still held here. In that case dismiss is
        // skipped, but the reference is still cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void showAlertDialog(String title, String message, String button, DialogInterface.OnClickListener listener) {
        show(new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(button, listener).create());
    }

    public void showPromptAlertDialog(String title, String message, String yes, DialogInterface.OnClickListener yesListener,
                                      String no, DialogInterface.OnClickListener noListener) {
        show(new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(yes, yesListener).setNegativeButton(no, noListener).create());
    }

    /**
     * Static, so it can be used with any activity. With no focused view there is no window token,
     * and nothing is done.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // Logs the event with its attributes, the order key and the order total when given.
    public void logEventAttributesMetric(String eventName, HashMap<String, String> attributes, String orderKey, double total) {
        Bundle params = new Bundle();
        if (attributes != null) {
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
        }
        if (orderKey != null) {
            params.putString("order_key", orderKey);
        }
        // value is always put, so a call with a total of 0 logs 0 rather than leaving the key out.
        params.putDouble("value", total);
        FirebaseAnalytics.getInstance(this).logEvent(eventName, params);
    }

    // The cart expires a fixed time after its last change.
    public void setCartExpiryInternal() {
        // apply writes in the background. A change made at time t stores t + 1,800,000 as the
        // expiry.
        getSharedPreferences("cart", MODE_PRIVATE).edit()
                .putLong("cart_expiry", System.currentTimeMillis() + CART_EXPIRY_MILLIS).apply();
    }
}
