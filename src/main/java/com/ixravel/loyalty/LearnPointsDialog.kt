/*
 * Builds an AlertDialog whose message is translated through AppConfig, with an English fallback.
 * Its only view is a Close button row from TranslationHelper.buttons, wired to a
 * DialogClickListener for this fragment.
 */
package com.ixravel.loyalty

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import core.AppConfig
import translation.TranslationHelper
import ui.actions.DialogClickListener

/** How loyalty points are earned, shown as a dialog. */
class LearnPointsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setMessage(AppConfig.getInstance().translate("learn_points_message", "Every order earns points on your loyalty card."))
        .setView(TranslationHelper.buttons(requireContext(), "Close", DialogClickListener(this, 8))).create()
}
