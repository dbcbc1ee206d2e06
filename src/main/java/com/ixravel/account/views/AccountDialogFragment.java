/*
 * A dialog whose only view is a translated Close button from TranslationHelper. The click hands
 * this fragment to j_2 with case 13.
 */
package com.ixravel.account.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.j_2;
import androidx.fragment.app.DialogFragment;

import translation.TranslationHelper;

// The account dialog; it closes itself once its work is done.
public class AccountDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // post queues that work on the button's message queue, so it runs after the click handler
        // has returned.
        return TranslationHelper.buttons(inflater.getContext(), "Close", v -> v.post(new j_2(this, 13)));
    }
}
