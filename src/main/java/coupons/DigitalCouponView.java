package coupons;

import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

/**
 * What the coupon list and coupon detail screens show for their presenter. dismissDialogs is the
 * screens' own (BaseFragment).
 */
public interface DigitalCouponView {
    void openCouponList();

    void setPresenter(Object presenter);

    void showCoupons(ArrayList<Campaign> digitalCoupons);

    void showError(String error, boolean code);

    void dismissDialogs();
}
