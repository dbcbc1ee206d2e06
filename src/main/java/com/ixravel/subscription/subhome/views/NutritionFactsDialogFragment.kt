/*
 * Shows a meal's nutrition facts as a dialog whose whole view is the TranslationHelper button row,
 * with one Close label and a DialogClickListener bound to this fragment.
 */
package com.ixravel.subscription.subhome.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import translation.TranslationHelper
import ui.actions.DialogClickListener

/** A meal's nutrition facts, shown as a dialog. */
class NutritionFactsDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TranslationHelper.buttons(inflater.context, "Close", DialogClickListener(this, 13))
}
