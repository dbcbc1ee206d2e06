package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravel.digitalcoupons.views.DigitalCouponsFragment;

/**
 * Pull to refresh on the coupon list: the coupons are loaded again. The int is the shrinker's
 * lambda id (17) and picks nothing here.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final DigitalCouponsFragment fragment;

    public RefreshListener(DigitalCouponsFragment fragment, int id) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.loadDigitalCoupons();
    }
}
