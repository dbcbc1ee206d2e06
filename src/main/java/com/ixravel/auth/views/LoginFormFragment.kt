package com.ixravel.auth.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import auth.AuthPresenter
import core.button
import ui.actions.DialogClickListener

/** The sign-in form; a forgotten password is asked for in a dialog. */
class LoginFormFragment : Fragment() {
    @JvmField val authPresenter = AuthPresenter(this)
    @JvmField var forgotPasswordDialog: ForgotPasswordDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FrameLayout(inflater.context).also { it.button("forgot_password", "Forgot password?", DialogClickListener(this, 3)) }
}

/** The forgotten-password dialog, working with the sign-in form's presenter. */
class ForgotPasswordDialogFragment : DialogFragment() {
    @JvmField var presenter: AuthPresenter? = null
}
