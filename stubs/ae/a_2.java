// Stand-in for Firebase Performance's FlgTransport: events go to the transport factory under the log source.
package ae;

import com.google.firebase.inject.Provider;

public class a_2 {
    public static final String d = "FirebasePerformance";

    private final Provider<i7.g_2> factory;
    public final String logSource;

    public a_2(Provider<i7.g_2> factory, String logSource) {
        this.factory = factory;
        this.logSource = logSource;
    }

    public void a(Object event) {
        factory.get().a(logSource, event);
    }
}
