package cardpayment

import com.ixravel.payment.views.PaymentActivity
import com.ixravel.solosdk.api.models.objects.CustomerCard

/** Paying the amount on the payment screen with a saved card. */
class SavedCardPresenter(val activity: PaymentActivity, val card: CustomerCard, val amount: String) {
    fun pay() = activity.pay(amount, card.id)
}
