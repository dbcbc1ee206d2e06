package com.ixravel.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ro2mary.android.R;

import app.tasks.MultiTaskRunnable;
import host.MenuItemHost;
import utils.FeatureFlags;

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
        close.setOnClickListener(v -> finish());
        // The "navigation" extra names the screen, the extras are its arguments.
        int navigation = getIntent().getIntExtra("navigation", 0);
        if (navigation != 0) {
            NavHostFragment host = new NavHostFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, host).setPrimaryNavigationFragment(host).commitNow();
            NavGraph graph = host.getNavController().getNavInflater().inflate(R.navigation.nav_main);
            graph.setStartDestination(navigation);
            host.getNavController().setGraph(graph, getIntent().getExtras());
        }
        // The customer is asked to rate their past orders.
        Customer customer = FeatureFlags.getInstance().getCustomer();
        if (customer != null && !customer.getRatings().isEmpty()) {
            new MultiTaskRunnable(customer.getRatings(), this, 7).run();
        }
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        openMainActivity();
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
