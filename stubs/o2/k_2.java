// Stand-in for Room's MultiInstanceInvalidationClient: its tracker and the observer it registers there.
package o2;

public class k_2 {
    public final j_2 b;
    public j_2.c_2 e;

    public k_2(j_2 tracker, int... tableIds) {
        b = tracker;
        e = new j_2.c_2();
        tracker.a(e, tableIds);
    }
}
