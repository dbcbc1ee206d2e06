package com.ixravel.history.views

import androidx.fragment.app.Fragment
import orders.OrdersPresenter

/** The customer's past orders. */
class OrdersFragment : Fragment() {
    @JvmField val ordersPresenter = OrdersPresenter(this)
}
