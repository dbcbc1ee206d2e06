package home

import androidx.navigation.NavDirections
import screens.DigitalCouponsDirections

// The toolbar action of these screens opens the coupon list, given the customer's logged-in state.
class HomeDirections(loggedIn: Boolean) : NavDirections by DigitalCouponsDirections(loggedIn)

class MenuDirections(loggedIn: Boolean) : NavDirections by DigitalCouponsDirections(loggedIn)

class PopularNowDirections(loggedIn: Boolean) : NavDirections by DigitalCouponsDirections(loggedIn)
