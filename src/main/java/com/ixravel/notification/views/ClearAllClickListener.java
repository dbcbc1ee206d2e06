/*
 * Forwards each click to NotificationsFragment.showClearAllDialog with the fragment it was built
 * with; the clicked view is not read.
 */
package com.ixravel.notification.views;

import android.view.View;

// The host toolbar's "Clear All" (MainActivity's action, NavigationActivity's title).
public final class ClearAllClickListener implements View.OnClickListener {
    private final NotificationsFragment fragment;

    public ClearAllClickListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NotificationsFragment.showClearAllDialog(fragment);
    }
}
