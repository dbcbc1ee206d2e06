package auth

import backend.OrderingBackend
import utils.FeatureFlags

/** Signing in through the backend: by phone or e-mail, as a guest, or with a code sent to the phone. */
class AuthPresenter {
    // Only a known login and password sign the customer in.
    fun login(login: String, password: String, countryId: Int) {
        OrderingBackend.get().login(login, password)?.let { FeatureFlags.getInstance().update(it) }
    }

    fun continueAsGuest(name: String, phone: String, countryCode: String) = OrderingBackend.get().addGuest(name, phone, countryCode)

    fun sendCode(type: String, contact: String) = OrderingBackend.get().sendCode(type, contact)
}
