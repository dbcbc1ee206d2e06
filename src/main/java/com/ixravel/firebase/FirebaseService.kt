package com.ixravel.firebase

import android.content.Context
import android.widget.Toast

/** The app's messages to the customer, shown as a toast. */
object FirebaseService {
    fun showMessage(message: String, context: Context) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
