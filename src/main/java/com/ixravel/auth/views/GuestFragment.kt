/*
 * Builds the guest screen in code: a Binding with name and phone fields, plus continue and Google
 * buttons that go to ClickRouter case 5 and DialogClickListener case 2. The Google presenter needs
 * the activity, so it is made in onCreate. The result launcher and AuthPresenter are made with the
 * fragment itself.
 */
package com.ixravel.auth.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import auth.AuthPresenter
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ixravel.base.BaseActivity
import core.button
import guest.GuestLoginPresenter
import ui.actions.DialogClickListener
import ui.listeners.ClickRouter

/** Ordering as a guest: with a name and phone (in the country picked), or signed in with Google. */
class GuestFragment : Fragment() {
    /**
     * lateinit, so reading it before onCreate has run throws.
     */
    lateinit var signInClient: GuestLoginPresenter
    /**
     * registerForActivityResult has to be called before the fragment is created, which a field
     * initializer satisfies. Whatever the result, the host's dialogs are dismissed when the host
     * is a BaseActivity.
     */
    @JvmField val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { (activity as? BaseActivity)?.dismissDialogs() }
    @JvmField val authPresenter = AuthPresenter(this)
    lateinit var binding: Binding
    /**
     * The dialling prefix keeps its plus sign here, unlike GuestLoginFragment's countryCode. The
     * region code is a separate field.
     */
    @JvmField var country = "+20"
    @JvmField var countryCode = "EG"

    class Binding(context: Context) : LinearLayout(context) {
        /**
         * Typed nullable, but it is always set to the field it creates.
         */
        val nameInput: EditText? = EditText(context).also { addView(it) }
        val phoneInput = EditText(context).also { addView(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signInClient = GuestLoginPresenter(requireActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN)
    }

    /**
     * The returned Binding is also stored in binding, so later code reaches the input fields
     * through it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Binding(inflater.context).also {
        binding = it
        it.button("continue_as_guest", "Continue as guest", ClickRouter(this, 5))
        it.button("sign_in_with_google", "Sign in with Google", DialogClickListener(this, 2))
    }
}
