/*
 * Builds the verification dialog in code: a prefix label, a phone number field, and a row of Send,
 * Close and Cancel labels with three listeners bound to this fragment. The AuthPresenter is
 * created with the fragment itself, before any view exists.
 */
package com.ixravel.verification.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import auth.AuthPresenter;
import translation.TranslationHelper;
import ui.actions.DialogClickListener;
import ui.clicks.ViewClickListener;
import ui.listeners.ClickRouter;

/**
 * The dialog asking for the SMS verification code, sent to the country prefix and phone number.
 */
public class VerifyCodeDialogFragment extends DialogFragment {
    public final AuthPresenter presenter = new AuthPresenter(this);
    public String verificationType = "sms";
    /**
     * No default: null until set by other code.
     */
    public String fullPhoneNumber;
    /**
     * Both views are created anew in each onCreateView and are null before it runs.
     */
    public TextView phoneNumberPrefix;
    public EditText phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.addView(phoneNumberPrefix = new TextView(root.getContext()));
        root.addView(phoneNumber = new EditText(root.getContext()));
        root.addView(TranslationHelper.buttons(root.getContext(), "Send Close Cancel", new DialogClickListener(this, 15), new ViewClickListener(this, 16),
                new ClickRouter(this, 19)));
        return root;
    }
}
