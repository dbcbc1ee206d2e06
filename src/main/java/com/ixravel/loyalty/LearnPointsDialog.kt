package com.ixravel.loyalty

import androidx.fragment.app.DialogFragment

/** How loyalty points are earned, shown as a dialog. */
class LearnPointsDialog : DialogFragment()
