// Stand-in for Firestore's util.Logger: debug lines go to the Android log; c() tells whether debug
// logging is on (debug).
package ed;

import android.util.Log;

public final class k_2 {
    public static boolean debug;

    public static boolean c() {
        return debug;
    }

    public static void a(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
