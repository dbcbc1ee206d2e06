package callbacks;

import com.ixravel.notification.views.NotificationsFragment;

import adapters.SwipeHelper;

// Swipe-option callbacks of a list screen; kind 14: the delete option deletes that notification.
public class MenuItemCallback implements SwipeHelper.SwipeActionListener {
    private final NotificationsFragment fragment;
    private final int kind;

    public MenuItemCallback(NotificationsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSwipeAction(int id, int position) {
        switch (kind) {
            case 14:
                fragment.presenter.deleteNotification(fragment.presenter.getNotifications().get(position).getId());
                break;
        }
    }

    @Override
    public void onSwipeReset() {
    }
}
