package callbacks;

import android.view.View;

import com.ixravel.base.BaseActivity;
import com.ixravel.favorites.FavoritesFragment;

import core.AppConfig;

// Error tasks run on the UI thread, chosen by id.
public final class ErrorRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int id;

    public ErrorRunnable(Object first, Object second, Object third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 7: {
                // The favourites did not come: the loading state ends and the error is shown.
                BaseActivity activity = (BaseActivity) first;
                FavoritesFragment fragment = (FavoritesFragment) second;
                fragment.binding.blocker.setVisibility(View.GONE);
                fragment.binding.shimmer.setVisibility(View.GONE);
                activity.showAlertDialog("", (String) third, AppConfig.getInstance().translate("ok", "OK"), null);
                return;
            }
        }
    }
}
