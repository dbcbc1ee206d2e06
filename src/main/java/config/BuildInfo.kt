package config

/** Build constants: the brand's app key. */
object BuildInfo {
    @JvmStatic
    fun getAppKey() = "SpeWD37HZx9Uqora"
}
