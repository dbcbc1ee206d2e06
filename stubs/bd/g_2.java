// Stand-in for Firestore's MutationBatch: its id, the keys it writes and a mutation (d) per key.
package bd;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class g_2 {
    public final int a;
    private final Set<ad.j_2> keys;
    public final List<f_2> d = new ArrayList<>();

    public g_2(int batchId, Set<ad.j_2> keys) {
        a = batchId;
        this.keys = keys;
        for (ad.j_2 key : keys) {
            d.add(new f_2(key));
        }
    }

    public Set<ad.j_2> b() {
        return keys;
    }
}
