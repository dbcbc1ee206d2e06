/*
 * Builds the account screen in code: a back button, an edit-profile button, and a list of the
 * customer's addresses drawn by LocationAddressAdapter. The list comes from one
 * AddressListPresenter that the activity creates along with its fields.
 */
package com.ixravel.account.views

import account.adapters.LocationAddressAdapter
import addresses.AddressListPresenter
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixravel.base.BaseActivity
import core.button
import ui.actions.DialogClickListener
import ui.listeners.ClickRouter
import utils.FeatureFlags

/** The account screen; the profile editor opens with the customer's saved addresses. */
class AccountActivity : BaseActivity() {
    /**
     * Made at construction, so it holds the addresses as they stood then. With no customer or no
     * addresses, the list starts empty.
     */
    @JvmField val presenter = AddressListPresenter(FeatureFlags.getInstance().customer?.addresses ?: emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            button("back", "Back", ClickRouter(this@AccountActivity, 3))
            button("edit_profile", "Edit profile", DialogClickListener(this@AccountActivity, 0))
            // LinearLayoutManager's default lays the address rows out in one vertical column.
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = LocationAddressAdapter(presenter, false) })
        })
    }
}
