package ui.listeners

import android.view.View
import android.widget.EditText

/** The clear icon of a search field: a tap empties the field, then what it filters is refreshed. */
class SearchInputHolder(val editText: EditText?, icon: View, private val refresh: () -> Unit) {
    init {
        icon.setOnClickListener(ClickRouter(this, 0))
    }

    fun onClear() = refresh()
}
