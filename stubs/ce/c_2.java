// Stand-in for Firebase Performance's ApplicationInfo proto.
package ce;

public class c_2 {
    public String googleAppId;
    public a_2 androidAppInfo;

    public static b_2 U() {
        return new b_2();
    }

    /**
     * Null is kept; these proto setters throw on it.
     */
    public static void J(c_2 info, String appId) {
        info.googleAppId = appId;
    }

    public static void N(c_2 info, a_2 androidInfo) {
        info.androidAppInfo = androidInfo;
    }

    public static final class b_2 extends je.w_2.a_2 {
        b_2() {
            super(new c_2());
        }
    }
}
