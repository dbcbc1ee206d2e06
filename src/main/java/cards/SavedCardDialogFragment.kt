/*
 * Builds the saved-card dialog's view from TranslationHelper's Pay and Close button row, with the
 * card's id put in first. The caller sets presenter and card after construction, and both must be
 * set before the view is created.
 */
package cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cardpayment.SavedCardPresenter
import com.ixravel.solosdk.api.models.objects.CustomerCard
import translation.TranslationHelper

/** One saved card, to pay with or close. */
class SavedCardDialogFragment : DialogFragment() {
    @JvmField var presenter: SavedCardPresenter? = null
    @JvmField var card: CustomerCard? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TranslationHelper.buttons(inflater.context, "Pay Close", { presenter!!.pay() }, { dismiss() }).apply {
            // Index 0 puts the id above the buttons the helper already added. If card was never
            // set, card!! throws here.
            addView(TextView(context).apply { text = card!!.id }, 0)
        }
}
