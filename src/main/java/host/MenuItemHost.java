package host;

// An activity that can host the menu item screen outside the nav_main graph.
public interface MenuItemHost {
}
