package menuitem

import androidx.navigation.NavDirections
import screens.DigitalCouponsDirections

// The toolbar action of the item screen opens the coupon list, given the customer's logged-in state.
class MenuItemDirections(loggedIn: Boolean) : NavDirections by DigitalCouponsDirections(loggedIn)
