package com.ixravel.auth.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import auth.AuthPresenter
import core.AppConfig
import ui.actions.DialogClickListener

/** The sign-in form; a forgotten password is asked for in a dialog. */
class LoginFormFragment : Fragment() {
    @JvmField val authPresenter = AuthPresenter()
    @JvmField var forgotPasswordDialog: ForgotPasswordDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Button(inflater.context).apply {
        text = AppConfig.getInstance().translate("forgot_password", "Forgot password?")
        setOnClickListener(DialogClickListener(this@LoginFormFragment, 3))
    }
}

/** The forgotten-password dialog, working with the sign-in form's presenter. */
class ForgotPasswordDialogFragment : DialogFragment() {
    @JvmField var presenter: AuthPresenter? = null
}
