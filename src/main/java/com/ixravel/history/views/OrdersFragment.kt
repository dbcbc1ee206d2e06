/*
 * Lays out the orders screen as a LinearLayout with back and reload buttons made by the core
 * button extension. Each button gets a numbered listener built with this fragment. runOnActivity
 * is a static hook that dismisses the host activity's dialogs; its fragment argument is not read.
 */
package com.ixravel.history.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.ixravel.base.BaseActivity
import core.button
import orders.OrdersPresenter
import ui.actions.DialogClickListener
import ui.listeners.ClickRouter

/** The customer's past orders. */
class OrdersFragment : Fragment() {
    /**
     * JvmField exposes the presenter to Java as a plain field, with no getter.
     */
    @JvmField val ordersPresenter = OrdersPresenter(this)

    /**
     * also returns the layout itself once both buttons are added, so the inferred return type is
     * LinearLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).also {
        it.button("back", "Back", ClickRouter(this, 12))
        it.button("reload", "Reload", DialogClickListener(this, 7))
    }

    companion object {
        /** The orders have answered: the host's dialogs go. */
        @JvmStatic
        fun runOnActivity(activity: BaseActivity, fragment: OrdersFragment) = activity.dismissDialogs()
    }
}
