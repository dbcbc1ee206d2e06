// Stand-in for Firebase Performance's PerfSession proto.
package ce;

public class k_2 {
    public final String sessionId;

    public k_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
