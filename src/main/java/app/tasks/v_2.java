package app.tasks;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

// An optional provider: the handler (a) waits for the value (b), which is u_2.b until provided.
public final class v_2 {
    public Deferred.DeferredHandler a;
    public volatile Provider b = u_2.b;

    public v_2(Deferred.DeferredHandler handler) {
        a = handler;
    }
}
