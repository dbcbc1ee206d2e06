// Stand-in for Firestore's internal AbstractStream: the stream's state i, its listener, start() as
// g() and isStarted() as d(), onNext as f() keeping the messages received, and the health check that its worker queue runs a while after it opens.
package dd;

import android.os.Handler;
import android.os.Looper;

import hl.BuildInfo;

public class a_2 {
    public static final long q = 10000;

    public w_2 i = w_2.Initial;
    public final Listener m;
    public final Queue f = new Queue();
    public final String h = "health_check_timeout";
    public Object a_5;
    public final java.util.List<Object> received = new java.util.ArrayList<>();

    public a_2(Listener listener) {
        m = listener;
    }

    public interface Listener {
        // onOpen
        void c();
    }

    public static final class c_2 {
        public final a_2 this$0;

        public c_2(a_2 stream) {
            this$0 = stream;
        }
    }

    // The worker queue: a task runs after its delay on the main looper, and the task is returned.
    public static final class Queue {
        public Object a(String timerId, long delayMs, Runnable task) {
            new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
            return task;
        }
    }

    // start: only a stream in Initial starts.
    public void g() {
        BuildInfo.checkState(i == w_2.Initial, "Stream should be Initial but was %s", i);
        i = w_2.Starting;
    }

    // isStarted
    public boolean d() {
        return i == w_2.Starting || i == w_2.Backoff || i == w_2.Open || i == w_2.Healthy;
    }

    // onNext: the message reaches the stream.
    public void f(Object message) {
        received.add(message);
    }
}
