// Stand-in for Firestore's SQLiteDocumentOverlayCache: one user's overlay per document.
package zc;

public class j0_2 {
    private final SQLitePersistence db;
    private final wc.c_2 user;

    /**
     * The serializer is ignored, though Firestore's overlay cache encodes each overlay's mutation
     * with it.
     */
    public j0_2(SQLitePersistence db, Object serializer, wc.c_2 user) {
        this.db = db;
        this.user = user;
    }

    public void a(ad.j_2 key, int largestBatchId) {
        db.g0("INSERT OR REPLACE INTO document_overlays (uid, path, largest_batch_id) VALUES (?, ?, ?)", new Object[]{user.a, key.a, largestBatchId});
    }
}
