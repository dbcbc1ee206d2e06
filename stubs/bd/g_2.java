// Stand-in for Firestore's MutationBatch: its id and the keys it writes.
package bd;

import java.util.Set;

public class g_2 {
    public final int a;
    private final Set<ad.j_2> keys;

    public g_2(int batchId, Set<ad.j_2> keys) {
        a = batchId;
        this.keys = keys;
    }

    public Set<ad.j_2> b() {
        return keys;
    }
}
