/*
 * Carries the concept id in its arguments, set by newInstance, and shows one translated Confirm
 * button. The static onConfirmClick saves that id as a preference under the same key and closes
 * the dialog.
 */
package com.ixravel.country;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import storage.ContextUtils;
import translation.TranslationHelper;
import ui.clicks.ViewClickListener;

/**
 * Asks to confirm the concept (brand) picked; confirming keeps it as the app's concept.
 */
public class ConfirmConceptSelectionDialog extends DialogFragment {
    public static final String CONCEPT_ID = "concept_id";

    /**
     * Arguments, unlike constructor fields, are restored when the system recreates the fragment,
     * so the id survives recreation.
     */
    public static ConfirmConceptSelectionDialog newInstance(String conceptId) {
        ConfirmConceptSelectionDialog dialog = new ConfirmConceptSelectionDialog();
        Bundle args = new Bundle();
        args.putString(CONCEPT_ID, conceptId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TranslationHelper.buttons(inflater.getContext(), "Confirm", new ViewClickListener(this, 4));
    }

    /**
     * requireContext and requireArguments throw if the dialog is not attached or was built without
     * newInstance.
     */
    public static void onConfirmClick(ConfirmConceptSelectionDialog dialog, View view) {
        // CONCEPT_ID serves as both the argument key and the preference key.
        ContextUtils.savePreference(dialog.requireContext(), CONCEPT_ID, dialog.requireArguments().getString(CONCEPT_ID));
        dialog.dismiss();
    }
}
