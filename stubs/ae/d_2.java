// Stand-in for Firebase Performance's TransportManager: perf events wait in r until it has
// initialised on its executor y, then each one goes out through the transport x.
package ae;

import android.content.Context;

import androidx.activity.j_2;

import com.google.firebase.inject.Provider;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import runnables.UiRunnable;

public class d_2 {
    public static final d_2 I = new d_2(Executors.newSingleThreadExecutor());

    public final AtomicBoolean s = new AtomicBoolean();
    public final Queue<b_2> r = new ConcurrentLinkedQueue<>();
    public final Executor y;
    public nb.e_2 t;
    public Provider<i7.g_2> w;
    public Context z;
    public String E;
    public sd.a_2 A;
    public c_2 B;
    public rd.a_2 C;
    public a_2 x;
    public ce.c_2.b_2 D;

    public d_2(Executor executor) {
        y = executor;
    }

    public void c(nb.e_2 app, Provider<i7.g_2> transportFactory) {
        t = app;
        w = transportFactory;
        y.execute(new j_2(this, 12));
    }

    // log: sent once initialised, kept until then.
    public void d(Object metric, ce.d_2 appState) {
        b_2 event = new b_2(metric, appState);
        if (s.get()) {
            y.execute(new UiRunnable(this, event, 9));
        } else {
            r.add(event);
        }
    }

    // syncLog
    public void e(b_2 event) {
        x.a(event.a);
    }
}
