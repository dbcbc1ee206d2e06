// Stand-in for Firebase Performance's TraceMetric proto: a named span with its sub-spans and sessions.
package ce;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final List<m_2> subtraces = new ArrayList<>();
    public final List<k_2> perfSessions = new ArrayList<>();

    public static b_2 c0() {
        return new b_2();
    }

    /**
     * Null entries are kept here; the proto's addAll and add throw on null.
     */
    public static void M(m_2 trace, List<m_2> subtraces) {
        trace.subtraces.addAll(subtraces);
    }

    public static void O(m_2 trace, k_2 session) {
        trace.perfSessions.add(session);
    }

    public static final class b_2 extends je.w_2.a_2 {
        b_2() {
            super(new m_2());
        }

        public void C(String name) {
            ((m_2) r).name = name;
        }

        public void A(long startUs) {
            ((m_2) r).clientStartTimeUs = startUs;
        }

        public void B(long durationUs) {
            ((m_2) r).durationUs = durationUs;
        }
    }
}
