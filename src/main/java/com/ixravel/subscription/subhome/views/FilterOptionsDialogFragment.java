package com.ixravel.subscription.subhome.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import translation.TranslationHelper;
import ui.clicks.ViewClickListener;
import ui.listeners.ClickRouter;

/**
 * The subscription filter options, shown as a dialog.
 */
public class FilterOptionsDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TranslationHelper.buttons(inflater.getContext(), "Close Done", new ViewClickListener(this, 15), new ClickRouter(this, 17));
    }

    // Closing works without a dialog too (ClickRouter passes getDialog(), which may be null).
    @Override
    public void onDismiss(@Nullable DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
