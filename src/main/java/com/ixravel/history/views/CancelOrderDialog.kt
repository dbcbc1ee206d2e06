/*
 * Shows a yes/no dialog for cancelling an order and reports a confirmed choice to whichever host
 * implements OnAction. onAttach picks the host. onCreateView inflates the layout and checks it,
 * onViewCreated fills in the texts and wires the buttons, and onStart sizes and styles the window
 * once the dialog exists. onDestroy drops the host reference again.
 */
package com.ixravel.history.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.ro2mary.android.R
import core.AppConfig
import ui.clicks.ViewClickListener

class CancelOrderDialog: DialogFragment() {
    var callback: OnAction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A window feature has to be requested before the dialog gets its content, which is why
        // this runs ahead of inflating and returning the view.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = inflater.inflate(R.layout.dialog_cancel_order, container, false)

        // Every view the dialog relies on must be present in the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These lookups only check that each view is present and throw with its resource name if
        // one is not; the results are thrown away, and onViewCreated finds the views again by ID.
        ViewBindings.findChildViewById<TextView>(view, R.id.btn_back) ?: missingView(R.id.btn_back)
        ViewBindings.findChildViewById<TextView>(view, R.id.btn_cancel) ?: missingView(R.id.btn_cancel)
        ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card) ?: missingView(R.id.card)
        ViewBindings.findChildViewById<Guideline>(view, R.id.center) ?: missingView(R.id.center)
        // The layout root must itself be a ConstraintLayout, or this cast throws a
        // ClassCastException.
        val root = view as ConstraintLayout
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content) ?: missingView(R.id.content)
        ViewBindings.findChildViewById<TextView>(view, R.id.label_desc) ?: missingView(R.id.label_desc)
        ViewBindings.findChildViewById<TextView>(view, R.id.title) ?: missingView(R.id.title)

        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity comes before a parent fragment. If neither implements OnAction,
        // callback stays null and a tap on the cancel button only closes the dialog.
        callback = if (context is OnAction) {
            context
        } else if (parentFragment is OnAction) {
            parentFragment as OnAction
        } else {
            null
        }
    }

    override fun onDestroy() {
        // Clearing this here means the fragment no longer points at its host once it is destroyed.
        callback = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The dialog fills the screen width and takes only the height of its content.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent background means only the inflated layout draws, not the default
            // dialog frame behind it.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            val typedValue = TypedValue()
            // With resolveRefs set to true, typedValue.data holds the theme's final status bar
            // colour, which is then copied onto the dialog's own window.
            context.theme.resolveAttribute(android.R.attr.statusBarColor, typedValue, true)
            // Without this flag the window ignores the statusBarColor set on the next line.
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window!!.statusBarColor = typedValue.data

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cancel = view.findViewById<TextView>(R.id.btn_cancel)
        val back = view.findViewById<TextView>(R.id.btn_back)
        val title = view.findViewById<TextView>(R.id.title)
        val desc = view.findViewById<TextView>(R.id.label_desc)

        title.text = AppConfig.getInstance().translate("cancel_order", "CANCEL ORDER")
        desc.text = AppConfig.getInstance().translate("are_you_sure_you_want_to_cancel", "Are you sure you want to cancel this order? This can't be undone.")
        back.text = AppConfig.getInstance().translate("back", "Back")
        cancel.text = AppConfig.getInstance().translate("yes_cancel", "Yes, cancel")

        // The dialog is dismissed before the host is told, so onConfirm runs with the dialog
        // already closing.
        cancel.setOnClickListener {
            dialog?.dismiss()
            callback?.onConfirm()
        }

        back.setOnClickListener(ViewClickListener(this, 8))

    }

    /**
     * Implemented by the host activity or parent fragment chosen in onAttach; the cancel button is
     * what calls onConfirm.
     */
    interface OnAction {
        fun onConfirm()
        fun onBack()
    }


}
