package com.ixravel.account.views

import addresses.AddressListPresenter
import com.ixravel.base.BaseActivity
import utils.FeatureFlags

/** The account screen; the profile editor opens with the customer's saved addresses. */
class AccountActivity : BaseActivity() {
    @JvmField val presenter = AddressListPresenter(FeatureFlags.getInstance().customer?.addresses ?: emptyList())
}
