package cards;

import com.ixravel.solosdk.api.models.objects.CustomerCard;

/**
 * The saved-cards list of the payment screen; its buttons report to the listener. In edit mode
 * cards are removed instead of picked.
 */
public class SavedCardDialogHost {
    public final Object listener;
    public boolean editMode;
    public CustomerCard selectedCard;

    public SavedCardDialogHost(Object listener) {
        this.listener = listener;
    }

    public void exitEditMode() {
        editMode = false;
    }
}
