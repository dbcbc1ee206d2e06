package com.ixravel.notification.views;

import com.ixravel.main.NavigationActivity;

// With no notifications there is nothing to clear: NavigationActivity's title action is hidden.
public final class HideClearAllTitle {
    public void invoke(NavigationActivity activity) {
        activity.setTitleVisible(false);
    }
}
