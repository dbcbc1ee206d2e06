package screens

import androidx.navigation.NavDirections

/** From the coupon detail to the coupon list, as the list's own directions go. */
class DigitalCouponDirections(isBranchPreselected: Boolean) : NavDirections by DigitalCouponsDirections(isBranchPreselected)
