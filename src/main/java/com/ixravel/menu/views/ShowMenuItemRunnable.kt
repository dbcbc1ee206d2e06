package com.ixravel.menu.views

import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.MenuItem

/** Shows the loaded item's sizes and wires the add button, then drops the loading dialog. */
class ShowMenuItemRunnable(
    private val activity: BaseActivity,
    private val fragment: MenuItemFragment,
    private val menuItem: MenuItem
) : Runnable {
    override fun run() {
        fragment.itemId = menuItem.id
        fragment.bindMenuItemSizes(menuItem)
        fragment.binding.add.setOnClickListener { fragment.menuPresenter.submit() }
        activity.dismissDialogs()
    }
}
