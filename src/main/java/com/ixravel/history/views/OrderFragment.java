package com.ixravel.history.views;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * One past order; cancelling it is asked first with a CancelOrderDialog.
 */
public class OrderFragment extends Fragment {
    public DialogFragment orderDialog;
}
