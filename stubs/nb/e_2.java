// Stand-in for FirebaseApp (its internals): the app's context and options.
package nb;

import android.content.Context;

public class e_2 {
    public final Context a;
    public final Options c;
    /**
     * A plain field here, so a write from another thread may go unseen; FirebaseApp keeps it
     * atomic.
     */
    public boolean deleted;

    public e_2(Context context, String appId) {
        a = context;
        c = new Options(appId);
    }

    // checkNotDeleted
    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public static final class Options {
        public final String b;

        Options(String appId) {
            b = appId;
        }
    }
}
