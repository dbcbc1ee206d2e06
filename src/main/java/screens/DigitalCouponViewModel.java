package screens;

import android.os.Bundle;

import androidx.navigation.NavArgs;

// The coupon detail screen's navigation arguments: the campaign as JSON under "digital_coupon".
public final class DigitalCouponViewModel implements NavArgs {
    public final String couponJson;

    public DigitalCouponViewModel(String couponJson) {
        this.couponJson = couponJson;
    }

    // Read by NavArgsLazy through reflection.
    public static DigitalCouponViewModel fromBundle(Bundle bundle) {
        return new DigitalCouponViewModel(bundle.getString("digital_coupon"));
    }
}
