/*
 * Shows a bottom sheet whose view is the TranslationHelper button row with a single Close label;
 * it is open, so subclasses can replace onCreateView with their own choices.
 */
package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import translation.TranslationHelper
import ui.listeners.ClickRouter

/** A sheet of choices sliding up from the bottom. */
open class BottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TranslationHelper.buttons(inflater.context, "Close", ClickRouter(this, 7))
}
