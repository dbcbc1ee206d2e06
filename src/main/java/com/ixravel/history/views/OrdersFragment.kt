package com.ixravel.history.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.ixravel.base.BaseActivity
import core.AppConfig
import orders.OrdersPresenter
import ui.actions.DialogClickListener
import ui.listeners.ClickRouter

/** The customer's past orders. */
class OrdersFragment : Fragment() {
    @JvmField val ordersPresenter = OrdersPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        addView(Button(context).apply { text = AppConfig.getInstance().translate("back", "Back"); setOnClickListener(ClickRouter(this@OrdersFragment, 12)) })
        addView(Button(context).apply { text = AppConfig.getInstance().translate("reload", "Reload"); setOnClickListener(DialogClickListener(this@OrdersFragment, 7)) })
    }

    companion object {
        /** The orders have answered: the host's dialogs go. */
        @JvmStatic
        fun runOnActivity(activity: BaseActivity, fragment: OrdersFragment) = activity.dismissDialogs()
    }
}
