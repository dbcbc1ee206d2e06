// Stands in for Firestore's LocalStore (l_2): its index manager b, started by the "Start IndexManager" task;
// the mutation queue d of the current user, with each user's batches; the persistence a that runs named
// tasks; the local documents view g; and b(user), the switch to another user.
package zc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class l_2 {
    public interface IndexManager {
        void start();
    }

    public final IndexManager b;
    public final MutationQueue d = new MutationQueue();
    public final Persistence a = new Persistence();
    public final LocalDocuments g = new LocalDocuments();

    public l_2(IndexManager b) {
        this.b = b;
    }

    public void b(wc.c_2 user) {
        d.user = user;
    }

    public static final class MutationQueue {
        public wc.c_2 user;
        public boolean started;
        public final Map<String, List<bd.g_2>> batches = new HashMap<>();

        public void start() {
            started = true;
        }

        // The current user's pending batches.
        public List<bd.g_2> j() {
            List<bd.g_2> list = batches.get(user.a);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    public static final class Persistence {
        public final List<String> tasks = new ArrayList<>();

        public void T(String name, Runnable task) {
            tasks.add(name);
            task.run();
        }
    }

    // getDocuments: the documents of those keys (here, the keys themselves).
    public static final class LocalDocuments {
        public Object c(lc.e_2 keys) {
            return keys;
        }
    }
}
