package com.ixravel.subscription.subhome.views

import androidx.fragment.app.DialogFragment

/** A meal's nutrition facts, shown as a dialog. */
class NutritionFactsDialogFragment : DialogFragment()
