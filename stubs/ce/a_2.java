// Stand-in for Firebase Performance's AndroidApplicationInfo proto.
package ce;

public class a_2 {
    public static final String SDK_VERSION = "20.0.0";

    public String packageName;
    public String sdkVersion;
    public String versionName;

    public static je.w_2.a_2 P() {
        return new je.w_2.a_2(new a_2());
    }

    /**
     * Null is kept; the proto setter throws on it.
     */
    public static void J(a_2 info, String packageName) {
        info.packageName = packageName;
    }

    public static void K(a_2 info) {
        info.sdkVersion = SDK_VERSION;
    }

    public static void L(a_2 info, String versionName) {
        info.versionName = versionName;
    }
}
