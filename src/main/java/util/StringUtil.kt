package util

/** Digits of any script (Arabic-Indic...) written as English ones. */
object StringUtil {
    fun toEnglish(text: String) = text.map { if (it.isDigit()) '0' + Character.digit(it, 10) else it }.joinToString("")
}
