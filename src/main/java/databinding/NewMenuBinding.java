/*
 * Inflates fragment_new_menu and looks up its views once, so the menu screen reaches its app bar,
 * category tabs, banner, search controls, item list and empty message as fields. The views that
 * are only shown, hidden or clicked are kept as plain View. The banner, tabs, search input, list
 * and empty message keep their own types, so their specific calls are available without casts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ro2mary.android.R;

// The views of fragment_new_menu.
public final class NewMenuBinding {
    public final View root;
    public final View menuContainer;
    public final AppBarLayout appBarLayout;
    public final View menuToolbar;
    public final View menuHeader;
    public final LinearLayout menuBanner;
    public final TabLayout menuTabs;
    public final View menuSearch;
    public final View searchButton;
    public final View searchBar;
    public final EditText searchInput;
    public final View closeSearchButton;
    public final View clearSearchButton;
    public final View menuContent;
    public final RecyclerView menuList;
    public final View emptyView;
    public final TextView emptyMessage;

    /**
     * The constructor is private, so instances come only from inflate, which ties each lookup to a
     * freshly inflated fragment_new_menu. If an id is missing from that layout, its field is null.
     */
    private NewMenuBinding(View root) {
        this.root = root;
        menuContainer = root.findViewById(R.id.menu_container);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        menuToolbar = root.findViewById(R.id.menu_toolbar);
        menuHeader = root.findViewById(R.id.menu_header);
        menuBanner = root.findViewById(R.id.menu_banner);
        menuTabs = root.findViewById(R.id.menu_tabs);
        menuSearch = root.findViewById(R.id.menu_search);
        searchButton = root.findViewById(R.id.search_button);
        searchBar = root.findViewById(R.id.search_bar);
        searchInput = root.findViewById(R.id.search_input);
        closeSearchButton = root.findViewById(R.id.close_search_button);
        clearSearchButton = root.findViewById(R.id.clear_search_button);
        menuContent = root.findViewById(R.id.menu_content);
        menuList = root.findViewById(R.id.menu_list);
        emptyView = root.findViewById(R.id.empty_view);
        emptyMessage = root.findViewById(R.id.empty_message);
    }

    /**
     * attachToRoot is false: the parent only gives layout params, and the caller must add root to
     * the view tree itself.
     */
    public static NewMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new NewMenuBinding(inflater.inflate(R.layout.fragment_new_menu, parent, false));
    }
}
