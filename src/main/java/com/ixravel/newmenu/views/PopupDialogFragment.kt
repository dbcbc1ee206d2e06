/*
 * Shows AppConfig's popup as an AlertDialog titled and worded from it, with a translated OK
 * button. OK has no listener, so it only dismisses. Every dismissal sets a fragment result under
 * NewMenuFragment.POPUP_RESULT with an empty Bundle.
 */
package com.ixravel.newmenu.views

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import core.AppConfig

/**
 * The brand's popup over the menu (nav_dialog_popup); closing it answers the menu.
 */
class PopupDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val popup = AppConfig.getInstance().popup
        // With no popup, the ?. calls leave title and message null, and the dialog shows only its
        // OK button.
        return AlertDialog.Builder(requireContext()).setTitle(popup?.title).setMessage(popup?.message)
            .setPositiveButton(AppConfig.getInstance().translate("ok", "OK"), null).create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent before super.onDismiss on any dismissal, whether by OK, back or an outside tap.
        setFragmentResult(NewMenuFragment.POPUP_RESULT, Bundle())
        super.onDismiss(dialog)
    }
}
