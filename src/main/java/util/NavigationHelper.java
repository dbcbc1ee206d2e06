package util;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

/**
 * Navigates only when the current destination has the action, so a second tap during a
 * transition, or a tap on a screen without that route, does nothing.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static void navigate(NavController navController, NavDirections directions) {
        NavDestination current = navController.getCurrentDestination();
        NavAction action = current == null ? null : current.getAction(directions.getActionId());
        if (action != null) {
            navController.navigate(directions);
        }
    }
}
