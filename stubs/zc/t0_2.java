// Stand-in for Firestore's SQLiteMutationQueue: one user's batches of written document keys.
package zc;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class t0_2 {
    private final SQLitePersistence db;
    private final wc.c_2 user;

    public t0_2(SQLitePersistence db, Object serializer, wc.c_2 user, f_2 indexManager) {
        this.db = db;
        this.user = user;
    }

    // getAllMutationBatches, in batch order.
    public List<bd.g_2> j() {
        Map<Integer, Set<ad.j_2>> keys = new TreeMap<>();
        // Batches hold only keys from document_mutations, while Firestore's queue reads serialized
        // batches from its mutations table.
        try (Cursor row = db.db.rawQuery("SELECT batch_id, path FROM document_mutations WHERE uid = ?", new String[]{user.a})) {
            while (row.moveToNext()) {
                keys.computeIfAbsent(row.getInt(0), id -> new HashSet<>()).add(new ad.j_2(row.getString(1)));
            }
        }
        List<bd.g_2> batches = new ArrayList<>();
        for (Map.Entry<Integer, Set<ad.j_2>> batch : keys.entrySet()) {
            batches.add(new bd.g_2(batch.getKey(), batch.getValue()));
        }
        return batches;
    }
}
