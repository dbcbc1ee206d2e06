package com.ixravel.favorites

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import backend.OrderingBackend
import com.ixravel.main.MainActivity
import com.ixravel.main.NavigationActivity
import com.ro2mary.android.R

// MainActivity's close button closes the screen with its host.
class MainClickListener(private val fragment: FavoritesFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().finish()
    }
}

// NavigationActivity's menu button opens the menu.
class NavigationClickListener(private val fragment: FavoritesFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        NavHostFragment.findNavController(fragment).navigate(R.id.nav_menu)
    }
}

// After an add to cart, MainActivity's toolbar action shows the cart's new count.
class MainFeedbackListener : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        activity.setNotificationText(OrderingBackend.get().cartCount.toString())
        activity.setNotificationVisible(true)
    }
}

// After an add to cart, NavigationActivity's cart badge shows the cart's new count.
class NavigationFeedbackListener : (NavigationActivity) -> Unit {
    override fun invoke(activity: NavigationActivity) {
        activity.setCartCount(OrderingBackend.get().cartCount)
    }
}
