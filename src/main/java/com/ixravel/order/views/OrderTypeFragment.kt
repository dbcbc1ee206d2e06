package com.ixravel.order.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.c_2
import androidx.fragment.app.Fragment
import databinding.OrderTypeFragmentBinding

/**
 * The order type destination: its choices in a sliding panel over the page.
 */
class OrderTypeFragment : Fragment() {
    lateinit var binding: OrderTypeFragmentBinding

    companion object {
        const val INITIAL_INT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderTypeFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the page beside the open panel collapses it (c_2 case 21).
        binding.slidingPanel.setFadeOnClickListener { binding.slidingPanel.post(c_2(this, 21)) }
    }
}
