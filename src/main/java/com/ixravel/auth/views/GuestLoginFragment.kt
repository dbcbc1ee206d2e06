/*
 * Builds a sign-in form in code: phone, e-mail and password fields, and a Login button routed to
 * ClickRouter case 6. loginOption starts at MOBILE_NUMBER, and it and the country fields are
 * public state kept on the fragment.
 */
package com.ixravel.auth.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import auth.AuthPresenter
import com.ixravel.solosdk.api.models.objects.LoginOption
import core.button
import ui.listeners.ClickRouter

/** Signing in with a password and the phone (in the country picked) or the e-mail. */
class GuestLoginFragment : Fragment() {
    @JvmField var loginOption = LoginOption.MOBILE_NUMBER
    /**
     * A nullable var, so any reader has to handle null.
     */
    @JvmField var presenter: AuthPresenter? = AuthPresenter(this)
    /**
     * The prefix without a plus sign, unlike GuestFragment's "+20". countryId starts at 1.
     */
    @JvmField var countryCode = "20"
    @JvmField var countryId = 1
    lateinit var binding: Binding

    class Binding(context: Context) : LinearLayout(context) {
        /**
         * The phone and e-mail fields are both always added; nothing here hides the one that
         * loginOption does not use.
         */
        val phoneNumber = EditText(context).also { addView(it) }
        val emailInput = EditText(context).also { addView(it) }
        val passwordInput = EditText(context).also { addView(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Binding(inflater.context).also {
        binding = it
        it.button("login", "Login", ClickRouter(this, 6))
    }
}
