package com.ixravel.order.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.OrderTypeFragmentBinding

/**
 * The order type destination: its choices sit in a sliding panel.
 */
class OrderTypeFragment : Fragment() {
    lateinit var binding: OrderTypeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderTypeFragmentBinding.inflate(inflater, container)
        return binding.root
    }
}
