// Stands in for Room's InvalidationTracker (j_2) and its ObservedTableTracker (b_2): the per-table observed
// flags and the sync flag that the auto-close reset clears.
package o2;

public final class j_2 {
    public final Object l = new Object();
    public boolean g;
    public final b_2 i;

    public j_2(int tableCount) {
        i = new b_2(tableCount);
    }

    public static final class b_2 {
        public final boolean[] b;
        public boolean d;

        b_2(int tableCount) {
            b = new boolean[tableCount];
        }
    }
}
