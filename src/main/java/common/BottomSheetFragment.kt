package common

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet of choices sliding up from the bottom. */
open class BottomSheetFragment : BottomSheetDialogFragment()
