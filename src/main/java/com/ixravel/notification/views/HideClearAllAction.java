package com.ixravel.notification.views;

import com.ixravel.main.MainActivity;

// With no notifications there is nothing to clear: MainActivity's action is hidden.
public final class HideClearAllAction {
    public void invoke(MainActivity activity) {
        activity.setNotificationVisible(false);
    }
}
