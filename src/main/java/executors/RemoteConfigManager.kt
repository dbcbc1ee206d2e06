package executors

import java.util.concurrent.Executors

/** Owns the background thread that work leaving the screen (a cart submission) runs on, in order. */
object RemoteConfigManager {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun getInstance() = this
    fun executor() = executor
}
