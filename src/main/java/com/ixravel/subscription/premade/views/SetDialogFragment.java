package com.ixravel.subscription.premade.views;

import androidx.fragment.app.DialogFragment;

// The dialog of one pre-made subscription set; it closes itself once its work is done.
public class SetDialogFragment extends DialogFragment {
}
