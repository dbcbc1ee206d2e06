package app.firestore.sync;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Firestore's SyncEngine, which R8 placed in this package: the current user (m), the write callbacks
 * waiting per batch (k), the local store (a_5), the remote store (b), and the last changes it
 * emitted (h).
 */
public final class e0_2 {
    public wc.c_2 m;
    public final Map<Integer, List<TaskCompletionSource<?>>> k = new HashMap<>();
    public final zc.l_2 a_5;
    public final dd.v_2 b;
    public Object changes;

    public e0_2(wc.c_2 user, zc.l_2 localStore, dd.v_2 remoteStore) {
        m = user;
        a_5 = localStore;
        b = remoteStore;
    }

    // emitNewSnapsAndNotifyLocalStore: the documents that changed.
    public void h(Object changes, Object remoteEvent) {
        this.changes = changes;
    }
}
