/*
 * Shows the translated rate prompt and the number of ratings in a padded TextView. The caller
 * fills ratings before the view is created, because the count is read only once there. On
 * dismissal, the listener runs after the superclass.
 */
package com.ixravel.ratings.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixravel.solosdk.api.models.objects.Rating
import core.AppConfig
import listeners.ActivityCallback

/** Asks the customer to rate their past orders; the listener hears when the sheet closes. */
class RatingsBottomSheetDialogFragment : BottomSheetDialogFragment() {
    @JvmField var listener: ActivityCallback? = null
    /**
     * val keeps the list itself fixed; callers add to it.
     */
    @JvmField val ratings = ArrayList<Rating>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setPadding(48, 48, 48, 48)
            // For example, three ratings with the fallback text read "Rate your orders (3)".
            text = AppConfig.getInstance().translate("rate_your_orders", "Rate your orders") + " (" + ratings.size + ")"
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no listener, closing only dismisses the sheet.
        listener?.run()
    }
}
