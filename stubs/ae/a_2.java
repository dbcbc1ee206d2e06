// Stand-in for Firebase Performance's FlgTransport: events go to the transport factory under the log source.
package ae;

public class a_2 {
    public static final String d = "FirebasePerformance";

    private final hd.b_2<i7.g_2> factory;
    public final String logSource;

    public a_2(hd.b_2<i7.g_2> factory, String logSource) {
        this.factory = factory;
        this.logSource = logSource;
    }

    public void a(Object event) {
        factory.get().a(logSource, event);
    }
}
