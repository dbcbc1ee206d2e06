/*
 * Shows the first step of a pre-made subscription. onCreate sets the layout and keeps the title
 * and next views. refreshViews fills them and the close view with translated text, falling back to
 * English.
 */
package com.ixravel.subscription.premade.views;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.c_2;

import com.ixravel.base.BaseActivity;
import com.ro2mary.android.R;

import core.AppConfig;
import ui.clicks.ViewClickListener;

/**
 * The first step of a pre-made subscription.
 */
public class PreMadeStep1Activity extends BaseActivity {
    private TextView title;
    private TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premade_step1);
        // title and next must be found here before refreshViews runs, since it dereferences both.
        title = findViewById(R.id.title);
        next = findViewById(R.id.next);
        findViewById(R.id.close).setOnClickListener(new ViewClickListener(this, 14));
    }

    // The texts are read again on every return, as the translations may have changed meanwhile.
    @Override
    protected void onResume() {
        super.onResume();
        // post queues the runnable on the main thread rather than running it during onResume.
        getWindow().getDecorView().post(new c_2(this, 8));
    }

    public void refreshViews() {
        AppConfig config = AppConfig.getInstance();
        title.setText(config.translate("premade_step1_title", "Choose your plan"));
        next.setText(config.translate("next", "Next"));
        ((TextView) findViewById(R.id.close)).setText(config.translate("close", "Close"));
    }
}
