package com.ixravel.account.views;

import androidx.fragment.app.DialogFragment;

// The account dialog; it closes itself once its work is done.
public class AccountDialogFragment extends DialogFragment {
}
