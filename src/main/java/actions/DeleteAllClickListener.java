package actions;

import android.app.Dialog;
import android.view.View;

import com.ixravel.notification.views.NotificationsFragment;

// The "yes" of a confirm dialog; kind 0: closes it and clears all notifications.
public class DeleteAllClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final NotificationsFragment fragment;
    private final int kind;

    public DeleteAllClickListener(Dialog dialog, NotificationsFragment fragment, int kind) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                fragment.presenter.clearAll();
                break;
        }
    }
}
