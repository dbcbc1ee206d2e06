/*
 * Inflates the curbside input layout, keeps its scroll view and text field in public fields, and
 * sends Submit clicks to ViewClickListener case 6. The caller sets listener, whose
 * OnSubmitListener takes a tag and the text.
 */
package com.ixravel.curbside.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.j_2;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.ro2mary.android.R;

import translation.TranslationHelper;
import ui.clicks.ViewClickListener;

/**
 * A text-input dialog of the curbside pick-up; its form scrolls inside scrollView and the text
 * goes to the listener.
 */
public class CurbsideDialogFragment extends DialogFragment {
    public interface OnSubmitListener {
        void onSubmit(Object tag, String text);
    }

    /**
     * These view fields stay null until onCreateView has run.
     */
    public NestedScrollView scrollView;
    public EditText input;
    public OnSubmitListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_curbside, container, false);
        scrollView = view.findViewById(R.id.scroll_view);
        input = view.findViewById(R.id.input);
        view.findViewById(R.id.submit).setOnClickListener(new ViewClickListener(this, 6));
        TranslationHelper.setText("submit", "Submit", view.findViewById(R.id.submit));
        // Posted, j_2 case 15 runs on a later pass of the main thread, after this view has been
        // returned and attached.
        scrollView.post(new j_2(this, 15));
        return view;
    }
}
