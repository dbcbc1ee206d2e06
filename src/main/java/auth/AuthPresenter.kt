package auth

import androidx.fragment.app.Fragment
import backend.OrderingBackend
import com.ixravel.base.BaseActivity
import com.ixravel.firebase.FirebaseService
import core.AppConfig
import utils.FeatureFlags

/** Signing in through the backend, for the fragment given: by phone or e-mail, as a guest, or with a code sent to the phone. */
class AuthPresenter(private val fragment: Fragment) {
    // Only a known login and password sign the customer in.
    fun login(login: String, password: String, countryId: Int) =
        answer(OrderingBackend.get().login(login, password)?.also { FeatureFlags.getInstance().update(it) } != null)

    fun continueAsGuest(name: String, phone: String, countryCode: String) = answer(OrderingBackend.get().addGuest(name, phone, countryCode))

    fun sendCode(type: String, contact: String) = OrderingBackend.get().sendCode(type, contact)

    // The backend has answered: the loading closes, and the sign-in screen too when accepted.
    private fun answer(accepted: Boolean) {
        val activity = fragment.activity as? BaseActivity ?: return
        activity.dismissDialogs()
        if (accepted) activity.finish() else FirebaseService.showMessage(AppConfig.getInstance().translate("login_failed", "Wrong login or password"), activity)
    }
}
