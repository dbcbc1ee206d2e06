package com.ixravel.account.views;

import android.os.Bundle;
import android.widget.Button;

import com.ixravel.base.BaseActivity;

import core.AppConfig;
import ui.clicks.ViewClickListener;

/**
 * The change-password screen; its back button closes it.
 */
public class ChangePasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button back = new Button(this);
        back.setText(AppConfig.getInstance().translate("back", "Back"));
        back.setOnClickListener(new ViewClickListener(this, 3));
        setContentView(back);
    }
}
