package com.ixravel.order.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.c_2
import androidx.activity.j_2
import androidx.fragment.app.Fragment
import core.button
import databinding.OrderTypeFragmentBinding

/**
 * The order type destination: its choices in a sliding panel over the page.
 */
class OrderTypeFragment : Fragment() {
    lateinit var binding: OrderTypeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderTypeFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the page collapses the panel (c_2 case 21), an order type hides it (j_2 case 20).
        binding.slidingPanel.getChildAt(0).setOnClickListener { binding.slidingPanel.post(c_2(this, 21)) }
        for ((key, word) in listOf("delivery" to "Delivery", "pickup" to "Pickup"))
            (binding.slidingPanel.getChildAt(1) as ViewGroup).button(key, word) { binding.slidingPanel.post(j_2(this, 20)) }
    }
}
