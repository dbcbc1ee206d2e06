package com.ixravel.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixravel.base.BaseActivity;
import com.ro2mary.android.R;

import host.MenuItemHost;

/**
 * The other host, for screens opened outside the nav_main graph: a toolbar with a close button and
 * a notification action, above a container (main_container) for one screen.
 */
public class MainActivity extends BaseActivity implements MenuItemHost {
    public static final class Holder {
    }

    public static final Holder HOLDER = new Holder();

    private View close;
    private TextView notificationAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        close = findViewById(R.id.close);
        notificationAction = findViewById(R.id.notification_action);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    // A screen opened here can be closed.
    public void openMainActivity() {
        close.setVisibility(View.VISIBLE);
    }

    public void setNotificationVisible(boolean visible) {
        notificationAction.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNotificationText(String text) {
        notificationAction.setText(text);
    }

    public void setNotificationClickListener(View.OnClickListener listener) {
        notificationAction.setOnClickListener(listener);
    }
}
