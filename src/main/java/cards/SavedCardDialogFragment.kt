package cards

import androidx.fragment.app.DialogFragment
import cardpayment.SavedCardPresenter
import com.ixravel.solosdk.api.models.objects.CustomerCard

/** One saved card, to pay with. */
class SavedCardDialogFragment : DialogFragment() {
    @JvmField var presenter: SavedCardPresenter? = null
    @JvmField var card: CustomerCard? = null
}
