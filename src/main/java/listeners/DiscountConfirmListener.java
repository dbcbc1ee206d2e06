package listeners;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.ixravel.base.BaseActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponsFragment;
import com.ixravel.solosdk.api.models.objects.Campaign;

/**
 * "Yes" of the one-discount prompt on the coupon list: the campaign replaces the applied discount,
 * behind the loading dialog. The int is the shrinker's lambda id (1) and picks nothing here.
 */
public final class DiscountConfirmListener implements DialogInterface.OnClickListener {
    private final BaseActivity activity;
    private final DigitalCouponsFragment fragment;
    private final Campaign campaign;

    public DiscountConfirmListener(BaseActivity activity, DigitalCouponsFragment fragment, Campaign campaign, int id) {
        this.activity = activity;
        this.fragment = fragment;
        this.campaign = campaign;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showLoadingDialog();
        fragment.presenter.setCoupon(new Gson().toJson(campaign));
        fragment.presenter.applyCoupon();
    }
}
