package com.ixravel.curbside.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.ro2mary.android.R;

// The curbside pickup dialog: its form scrolls inside scrollView.
public class CurbsideDialogFragment extends DialogFragment {
    public NestedScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_curbside, container, false);
        scrollView = view.findViewById(R.id.scroll_view);
        return view;
    }
}
