package com.ixravel.subscription.subhome.views;

import androidx.fragment.app.DialogFragment;

/**
 * The subscription filter options, shown as a dialog.
 */
public class FilterOptionsDialogFragment extends DialogFragment {
}
