package cards;

/**
 * The saved-cards list of the payment screen; its buttons report to the listener.
 */
public class SavedCardDialogHost {
    public final Object listener;

    public SavedCardDialogHost(Object listener) {
        this.listener = listener;
    }
}
