package com.ixravel.history.views

import androidx.fragment.app.Fragment
import com.ixravel.base.BaseActivity
import orders.OrdersPresenter

/** The customer's past orders. */
class OrdersFragment : Fragment() {
    @JvmField val ordersPresenter = OrdersPresenter(this)

    companion object {
        /** The orders have answered: the host's dialogs go. */
        @JvmStatic
        fun runOnActivity(activity: BaseActivity, fragment: OrdersFragment) = activity.dismissDialogs()
    }
}
