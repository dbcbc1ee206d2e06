package config;

// Build constants: the brand's app key.
public final class BuildInfo {
    private static final String APP_KEY = "SpeWD37HZx9Uqora";

    private BuildInfo() {
    }

    public static String getAppKey() {
        return APP_KEY;
    }
}
