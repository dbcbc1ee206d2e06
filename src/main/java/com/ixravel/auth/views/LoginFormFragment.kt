package com.ixravel.auth.views

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import auth.AuthPresenter

/** The sign-in form; a forgotten password is asked for in a dialog. */
class LoginFormFragment : Fragment() {
    @JvmField val authPresenter = AuthPresenter()
    @JvmField var forgotPasswordDialog: ForgotPasswordDialogFragment? = null
}

/** The forgotten-password dialog, working with the sign-in form's presenter. */
class ForgotPasswordDialogFragment : DialogFragment() {
    @JvmField var presenter: AuthPresenter? = null
}
