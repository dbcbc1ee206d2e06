// Stand-in for Firebase Performance's PendingPerfEvent.
package ae;

public class b_2 {
    public final Object a;
    public final ce.d_2 b;

    public b_2(Object metric, ce.d_2 appState) {
        a = metric;
        b = appState;
    }
}
