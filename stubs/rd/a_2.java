// Stand-in for Firebase Performance's AppStateMonitor: who hears of app state changes.
package rd;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final Set<WeakReference<?>> v = new HashSet<>();

    public static a_2 a() {
        return INSTANCE;
    }
}
