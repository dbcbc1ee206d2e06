/*
 * Looks up each view of a main_toolbar once, when bind is called, so callers reach the toolbar's
 * buttons, counters, titles and images as fields. bind takes a view that is already inflated and
 * does not inflate one itself; ActivityNavigationBinding holds the result.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ro2mary.android.R;

// The views of the shared main_toolbar layout.
public final class MainToolbarBinding {
    public final View root;
    public final View notif;
    public final View cart;
    public final TextView back;
    public final TextView cartQuantity;
    public final ImageView cartIcon;
    public final TextView tvNotificationsCount;
    public final TextView tvMenu;
    public final ImageView ivBanner;
    public final TextView tvTitle;
    public final ImageView ivLogo;
    public final TextView tvSubtitle;
    public final ImageView ivMenu;

    /**
     * findViewById returns null when the given view lacks an id, so binding a toolbar without, for
     * example, iv_banner leaves that field null and does not fail here.
     */
    private MainToolbarBinding(View root) {
        this.root = root;
        notif = root.findViewById(R.id.notif);
        cart = root.findViewById(R.id.cart);
        back = root.findViewById(R.id.back);
        cartQuantity = root.findViewById(R.id.cart_quantity);
        cartIcon = root.findViewById(R.id.cart_icon);
        tvNotificationsCount = root.findViewById(R.id.tv_notifications_count);
        tvMenu = root.findViewById(R.id.tv_menu);
        ivBanner = root.findViewById(R.id.iv_banner);
        tvTitle = root.findViewById(R.id.tv_title);
        ivLogo = root.findViewById(R.id.iv_logo);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        ivMenu = root.findViewById(R.id.iv_menu);
    }

    public static MainToolbarBinding bind(View view) {
        return new MainToolbarBinding(view);
    }
}
