/*
 * Builds in code a screen holding only a back button inside a FrameLayout. Its click goes to
 * ViewClickListener with case 3.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ixravel.base.BaseActivity;

import core.StringsKt;
import ui.clicks.ViewClickListener;

/**
 * The change-password screen; its back button closes it.
 */
public class ChangePasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The button is added to root before setContentView.
        StringsKt.button(root, "back", "Back", new ViewClickListener(this, 3));
        setContentView(root);
    }
}
