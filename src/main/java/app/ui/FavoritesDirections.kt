package app.ui

import androidx.navigation.NavDirections
import screens.DigitalCouponsDirections

// The toolbar action of the favourites opens the coupon list, given the customer's logged-in state.
class FavoritesDirections(loggedIn: Boolean) : NavDirections by DigitalCouponsDirections(loggedIn)
