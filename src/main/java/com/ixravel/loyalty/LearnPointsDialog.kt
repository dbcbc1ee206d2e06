package com.ixravel.loyalty

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.DialogFragment
import core.AppConfig
import ui.actions.DialogClickListener

/** How loyalty points are earned, shown as a dialog. */
class LearnPointsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setMessage(AppConfig.getInstance().translate("learn_points_message", "Every order earns points on your loyalty card."))
        .setView(Button(requireContext()).apply {
            text = AppConfig.getInstance().translate("close", "Close")
            setOnClickListener(DialogClickListener(this@LearnPointsDialog, 8))
        }).create()
}
