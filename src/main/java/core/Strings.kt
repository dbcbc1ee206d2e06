package core

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import java.util.Locale

/** The string with its digits written in the current language's digits (Arabic-Indic for Arabic). */
fun String.fix(): String {
    if (Locale.getDefault().language != "ar") return this
    return map { if (it in '0'..'9') '\u0660' + (it - '0') else it }.joinToString("")
}

/** Adds a button with the translated word that runs click. */
fun ViewGroup.button(key: String, english: String, click: View.OnClickListener?) = Button(context).also {
    it.text = AppConfig.getInstance().translate(key, english)
    it.setOnClickListener(click)
    addView(it)
}
