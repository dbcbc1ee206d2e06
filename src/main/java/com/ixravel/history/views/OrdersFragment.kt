package com.ixravel.history.views

import androidx.fragment.app.Fragment
import com.ixravel.base.BaseActivity

/** The customer's past orders. */
class OrdersFragment : Fragment() {
    companion object {
        /** The orders have answered: the host's dialogs go. */
        @JvmStatic
        fun runOnActivity(activity: BaseActivity, fragment: OrdersFragment) = activity.dismissDialogs()
    }
}
