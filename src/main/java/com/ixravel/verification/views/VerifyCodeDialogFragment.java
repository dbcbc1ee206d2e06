package com.ixravel.verification.views;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog asking for the SMS verification code.
 */
public class VerifyCodeDialogFragment extends DialogFragment {
}
