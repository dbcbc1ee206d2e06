/*
 * Shows a confirmation dialog built from the TranslationHelper button row, with Confirm and Yes
 * labels and two listeners bound to this fragment.
 */
package confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import translation.TranslationHelper;
import ui.clicks.ViewClickListener;
import ui.listeners.ClickRouter;

/**
 * A dialog asking the user to confirm; the listener hears of the confirmation.
 */
public class ConfirmationDialogFragment extends DialogFragment {
    public interface Listener {
        void onConfirmed();
    }

    /**
     * Public and unset by default, so it stays null until the caller assigns it.
     */
    public Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TranslationHelper.buttons(inflater.getContext(), "Confirm Yes", new ViewClickListener(this, 12), new ClickRouter(this, 16));
    }
}
