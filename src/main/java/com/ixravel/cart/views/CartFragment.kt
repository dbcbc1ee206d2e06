package com.ixravel.cart.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.c_2
import androidx.activity.j_2
import androidx.fragment.app.Fragment
import cart.CartPresenter
import com.ixravel.base.BaseActivity
import com.ro2mary.android.R
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.summary.OrderSummaryActivity
import core.AppConfig
import core.button
import databinding.CartFragmentBinding
import ui.listeners.ClickRouter

/**
 * The cart destination: the lines of the cart, its subtotal, and checkout, which needs an item.
 */
class CartFragment : Fragment() {
    lateinit var binding: CartFragmentBinding
    lateinit var cartPresenter: CartPresenter
    @JvmField var isCheckingOut = false
    @JvmField var isRefreshing = false
    // The discount picked for the cart; none (-1) at first.
    @JvmField var selectedDiscount = Campaign()
    @JvmField var isApplyingDiscount = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** What the host does once the cart has answered: its dialogs go, and after checkout (not a refresh) the order summary opens. */
    class ActivityAction(val fragment: CartFragment) : (BaseActivity) -> Unit {
        override fun invoke(activity: BaseActivity) {
            activity.dismissDialogs()
            if (!fragment.isRefreshing) activity.startActivity(Intent(activity, OrderSummaryActivity::class.java))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CartFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cartPresenter = CartPresenter(this)
        val content = binding.content
        content.checkoutButton.text = AppConfig.getInstance().translate("checkout", "CHECKOUT")
        // A discount row picks it, apply applies it (ClickRouter case 8).
        val discounts = view.findViewById<RadioGroup>(R.id.discounts)
        for (campaign in cartPresenter.discounts.filter { it.discountId != -1 }) {
            discounts.addView(RadioButton(context).apply { text = campaign.attributes.name; setOnClickListener { selectedDiscount = campaign } })
        }
        discounts.button("apply", "Apply", ClickRouter(this, 8))
        // One checkout at a time: the flag is cleared once it is done (c_2 case 17).
        content.checkoutButton.setOnClickListener {
            if (!isCheckingOut) {
                isCheckingOut = true
                (activity as? BaseActivity)?.showLoadingDialog()
                it.post(c_2(this, 17))
            }
        }
    }

    // The lines as they are now (an order placed from the summary empties them).
    override fun onResume() {
        super.onResume()
        val content = binding.content
        content.lines.removeAllViews()
        val lines = cartPresenter.lines
        if (lines.isEmpty()) {
            content.lines.addView(TextView(context).apply { text = AppConfig.getInstance().translate("your_cart_is_empty", "Your cart is empty") })
        }
        for (line in lines) {
            content.lines.addView(TextView(context).apply { text = "${line.quantity} x ${line.item.name}   ${"%.2f".format(line.item.unitPrice * line.quantity)}" })
        }
        content.subtotal.text = "%.2f".format(cartPresenter.subtotal)
        // Refreshed behind the loading, then checkout follows the subtotal (j_2 case 14).
        isRefreshing = true
        (activity as? BaseActivity)?.showLoadingDialog()
        binding.root.post(j_2(this, 14))
    }
}
