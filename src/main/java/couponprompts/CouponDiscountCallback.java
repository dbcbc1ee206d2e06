package couponprompts;

import android.content.DialogInterface;

import com.ixravel.base.BaseActivity;
import com.ixravel.digitalcoupons.views.DigitalCouponFragment;

// "Yes" of the one-discount prompt on the coupon detail: the coupon is redeemed in its place.
public final class CouponDiscountCallback implements DialogInterface.OnClickListener {
    private final BaseActivity activity;
    private final DigitalCouponFragment fragment;

    public CouponDiscountCallback(BaseActivity activity, DigitalCouponFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showLoadingDialog();
        fragment.presenter.redeemCoupon();
    }
}
