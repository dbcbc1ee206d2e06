package com.ixravel.cart.views

import android.content.DialogInterface

/** "Yes" of the one-discount prompt in the cart: the selected discount replaces the applied one. */
class CartDiscountListener(val fragment: CartFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = fragment.cartPresenter.applyDiscount(true, fragment.selectedDiscount.discountId)
}
