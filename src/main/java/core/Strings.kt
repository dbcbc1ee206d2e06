package core

import java.util.Locale

/** The string with its digits written in the current language's digits (Arabic-Indic for Arabic). */
fun String.fix(): String {
    if (Locale.getDefault().language != "ar") return this
    return map { if (it in '0'..'9') '\u0660' + (it - '0') else it }.joinToString("")
}
