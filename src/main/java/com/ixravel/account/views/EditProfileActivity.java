/*
 * Inflates the edit-profile layout and labels its back and delete buttons from translations, with
 * English fallbacks. Deleting needs confirmation: only the prompt's Yes calls deleteAccount, and
 * No has a null listener, so it just closes the prompt.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.c_2;

import com.ixravel.base.BaseActivity;
import com.ro2mary.android.R;

import backend.OrderingBackend;
import core.AppConfig;
import ui.actions.DialogClickListener;
import utils.FeatureFlags;

/**
 * The signed-in customer's profile, from which the account can be deleted.
 */
public class EditProfileActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        AppConfig config = AppConfig.getInstance();
        TextView back = findViewById(R.id.back);
        back.setText(config.translate("back", "Back"));
        back.setOnClickListener(new DialogClickListener(this, 1));
        TextView delete = findViewById(R.id.delete_account);
        delete.setText(config.translate("delete_account", "Delete account"));
        // showPromptAlertDialog replaces any dialog BaseActivity is showing. The null title leaves
        // only the message in the prompt.
        delete.setOnClickListener(v -> showPromptAlertDialog(null, config.translate("delete_account_confirm", "Delete your account?"),
                config.translate("yes", "Yes"), (dialog, which) -> deleteAccount(), config.translate("no", "No"), null));
    }

    // The account goes first; the logout and the way back to sign-in follow (c_2 case 16).
    public void deleteAccount() {
        // Needs a signed-in customer, since getCustomer() is used here without a null check.
        OrderingBackend.get().deleteAccount(FeatureFlags.getInstance().getCustomer().getId());
        // Posted to the decor view, the follow-up runs on a later pass of the main thread, after
        // this method has returned.
        getWindow().getDecorView().post(new c_2(this, 16));
    }
}
