package confirmation;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog asking the user to confirm; the listener hears of the confirmation.
 */
public class ConfirmationDialogFragment extends DialogFragment {
    public interface Listener {
        void onConfirmed();
    }

    public Listener listener;
}
