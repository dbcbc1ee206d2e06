/*
 * Runs one task chosen by id, with two untyped objects that the chosen branch casts. Only id 11
 * does anything; any other id returns at once.
 */
package runners;

import com.ixravel.base.BaseActivity;
import com.ixravel.favorites.FavoritesFragment;

// UI tasks run on the UI thread, chosen by id.
public final class UiRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int id;

    public UiRunnable(Object first, Object second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 11:
                // The first object must be a FavoritesFragment and the second a BaseActivity, or
                // the casts throw ClassCastException.
                FavoritesFragment.showFavoriteAddedFeedback((FavoritesFragment) first, (BaseActivity) second);
                return;
        }
    }
}
