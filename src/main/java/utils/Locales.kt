package utils

import android.text.TextUtils
import android.view.View
import core.AppConfig
import core.fix
import java.net.URLEncoder
import java.util.Locale

/**
 * The language the app runs in and its writing direction, from the current locale, and how the
 * current order is served (delivery, pickup...).
 */
object ServiceMode {
    var name = "delivery"

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun getCurrent() = this
    fun getLanguage(): String = Locale.getDefault().language
    fun isRtl() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}

/** Prices as shown: two decimals and the currency, in the language's digits; a contact as sent (URL-encoded). */
object ContactEncoder {
    @JvmStatic
    fun encode(contact: String): String = URLEncoder.encode(contact, "UTF-8")

    @JvmStatic
    fun formatPrice(price: Double) =
        String.format(Locale.US, "%.2f %s", price, AppConfig.getInstance().translate("currency", "EGP")).fix()
}
