/*
 * Shows the order summary with a date field and back and place-order buttons, and lets the
 * customer pick a schedule date. The scheduled time comes from the intent extra or the date
 * picker. Presenter.validateSchedule rejects a time already past; otherwise it formats the time in
 * UTC and hands it to placeOrder. placeOrder sends the order, dismisses dialogs, shows a
 * confirmation and closes the activity.
 */
package com.ixravel.summary

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import backend.OrderingBackend
import com.ixravel.base.BaseActivity
import com.ixravel.firebase.FirebaseService
import core.AppConfig
import core.button
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import ui.actions.DialogClickListener
import ui.listeners.ClickRouter

/** The order before it is placed: now, or at the time scheduled (extra "scheduledTime", "yyyy-MM-dd h:mm a"). */
class OrderSummaryActivity : BaseActivity() {
    @JvmField var scheduledTime: String? = null
    @JvmField var isScheduled = false
    @JvmField val presenter = Presenter()
    lateinit var datePicker: DatePickerDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scheduledTime = intent.getStringExtra("scheduledTime")
        // A missing extra means the order is for now, and the field shows the translated Now.
        isScheduled = scheduledTime != null
        val date = TextView(this)
        date.text = scheduledTime ?: AppConfig.getInstance().translate("now", "Now")
        val now = Calendar.getInstance()
        // DatePicker months are zero-based, hence m + 1: year Y, month index 2, day 5 gives Y-3-5
        // 12:00 PM, unpadded and always at noon. The picker opens on today.
        datePicker = DatePickerDialog(this, { _, y, m, d -> scheduledTime = "$y-${m + 1}-$d 12:00 PM"; isScheduled = true; date.text = scheduledTime },
            now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        date.setOnClickListener(ClickRouter(datePicker, 4))
        setContentView(LinearLayout(this).apply {
            button("back", "Back", ClickRouter(this@OrderSummaryActivity, 18))
            addView(date)
            button("place_order", "Place order", DialogClickListener(this@OrderSummaryActivity, 14))
        })
    }

    fun showErrorMessage(message: String) = FirebaseService.showMessage(message, this)

    inner class Presenter {
        // The cart becomes an order at the time given (UTC); retry is a second attempt. The customer is told and the summary closes.
        fun placeOrder(retry: Boolean, time: String) {
            OrderingBackend.get().placeOrder(time)
            dismissDialogs()
            FirebaseService.showMessage(AppConfig.getInstance().translate("order_placed", "Your order has been placed"), this@OrderSummaryActivity)
            finish()
        }

        // A scheduled time already past cannot be ordered for.
        fun validateSchedule(now: Calendar, scheduled: Calendar, retry: Boolean) {
            // A time equal to now is not before it and goes ahead; a past one shows the error and
            // places nothing.
            if (scheduled.before(now)) {
                showErrorMessage(AppConfig.getInstance().translate("scheduled_time_passed", "The scheduled time has passed"))
                dismissDialogs()
            } else {
                // Locale.ENGLISH keeps ASCII digits whatever the device language, and GMT+0 shifts
                // the time: 14:30 on a GMT+3 calendar becomes 11:30.
                placeOrder(retry, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("GMT+0") }.format(scheduled.time))
            }
        }
    }
}
