package screens;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ro2mary.android.R;

/**
 * From the coupon list to the coupon list, opened afresh (the graph's action nav_digital_coupons). The
 * flag goes along as isBranchPreselected.
 */
public final class DigitalCouponsDirections implements NavDirections {
    private final boolean isBranchPreselected;

    public DigitalCouponsDirections(boolean isBranchPreselected) {
        this.isBranchPreselected = isBranchPreselected;
    }

    @Override
    public int getActionId() {
        return R.id.nav_digital_coupons;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("isBranchPreselected", isBranchPreselected);
        return arguments;
    }
}
