// Stand-in for Firebase Performance's AppStartTrace (its internals): the app start's four moments,
// the session it ran in, and the transport the trace goes to.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public static AppStartTrace C;

    public Timer v;
    public Timer w;
    public Timer x;
    public Timer y;
    public Session z;
    public ae.d_2 r;

    public static final class Timer {
        public final long q;

        public Timer(long micros) {
            q = micros;
        }

        public long b(Timer end) {
            return end.q - q;
        }
    }

    public static final class Session {
        private final String id;

        public Session(String id) {
            this.id = id;
        }

        public ce.k_2 a() {
            return new ce.k_2(id);
        }
    }
}
