package extensions

/** Runs the action on the value only when there is one, e.g. a host of the expected type. */
object ActivityUtils {
    @JvmStatic
    fun <T> ifNotNull(value: T?, action: (T) -> Unit) {
        if (value != null) action(value)
    }
}
