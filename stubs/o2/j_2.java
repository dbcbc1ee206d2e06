// Stand-in for Room's InvalidationTracker (androidx.room internals) and its ObservedTableTracker (b_2): the
// observers, how many of them watch each table, the tables that have a change trigger, and the sync flag
// that the auto-close reset clears.
package o2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class j_2 {
    public final Observers j = new Observers();
    public final b_2 i;
    public final Set<Integer> triggers = new HashSet<>();
    public final Object l = new Object();
    public boolean g;

    public j_2(int tableCount) {
        i = new b_2(tableCount);
    }

    public static class c_2 {
    }

    public static final class d_2 {
        public final int[] b;

        d_2(int[] tableIds) {
            b = tableIds;
        }
    }

    public static final class b_2 {
        public final long[] a;
        public final boolean[] b;
        public boolean d;

        b_2(int tableCount) {
            a = new long[tableCount];
            b = new boolean[tableCount];
        }
    }

    public static final class Observers extends HashMap<c_2, d_2> {
        public d_2 g(c_2 observer) {
            return remove(observer);
        }
    }

    // addObserver: each table's count rises, and a table's first observer asks for a sync.
    public void a(c_2 observer, int... tableIds) {
        synchronized (j) {
            j.put(observer, new d_2(tableIds));
        }
        synchronized (i) {
            for (int tableId : tableIds) {
                if (i.a[tableId]++ == 0) {
                    i.d = true;
                }
            }
        }
        e();
    }

    // syncTriggers: after a change, exactly the observed tables keep a trigger.
    public void e() {
        synchronized (i) {
            if (!i.d) {
                return;
            }
            i.d = false;
            triggers.clear();
            for (int t = 0; t < i.a.length; t++) {
                if (i.a[t] > 0) {
                    triggers.add(t);
                }
            }
        }
    }
}
