/*
 * Declares the digital coupon presenter: load the list, set one coupon from JSON, and apply or
 * redeem it. CouponDiscountCallback calls redeemCoupon.
 */
package coupons;

import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;

import mvp.BasePresenter;

public interface DigitalCouponPresenter extends BasePresenter {
    void loadDigitalCoupons();

    // The list loadDigitalCoupons fills; the adapter shows it.
    ArrayList<Campaign> getDigitalCoupons();

    void setCoupon(String json);

    Campaign getDigitalCoupon();

    void applyCoupon();

    void redeemCoupon();
}
