package com.ixravel.subscription.subhome.views;

import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * The subscription filter options, shown as a dialog.
 */
public class FilterOptionsDialogFragment extends DialogFragment {
    // Closing works without a dialog too (ClickRouter passes getDialog(), which may be null).
    @Override
    public void onDismiss(@Nullable DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
