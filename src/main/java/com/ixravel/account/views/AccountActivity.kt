package com.ixravel.account.views

import account.adapters.LocationAddressAdapter
import addresses.AddressListPresenter
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravel.base.BaseActivity
import core.AppConfig
import ui.actions.DialogClickListener
import ui.listeners.ClickRouter
import utils.FeatureFlags

/** The account screen; the profile editor opens with the customer's saved addresses. */
class AccountActivity : BaseActivity() {
    @JvmField val presenter = AddressListPresenter(FeatureFlags.getInstance().customer?.addresses ?: emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = AppConfig.getInstance()
        setContentView(LinearLayout(this).apply {
            addView(Button(context).apply { text = config.translate("back", "Back"); setOnClickListener(ClickRouter(this@AccountActivity, 3)) })
            addView(Button(context).apply { text = config.translate("edit_profile", "Edit profile"); setOnClickListener(DialogClickListener(this@AccountActivity, 0)) })
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = LocationAddressAdapter(presenter, false) })
        })
    }
}
