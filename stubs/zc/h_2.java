// Stand-in for Firestore's LocalDocumentsView: a document's overlay comes from the last batch that wrote it.
package zc;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class h_2 {
    private final t0_2 mutationQueue;
    private final j0_2 overlayCache;

    /**
     * The document cache and index manager are ignored here, while Firestore's LocalDocumentsView
     * keeps both.
     */
    public h_2(x0_2 documentCache, t0_2 mutationQueue, j0_2 overlayCache, f_2 indexManager) {
        this.mutationQueue = mutationQueue;
        this.overlayCache = overlayCache;
    }

    // recalculateAndSaveOverlays
    public void i(Set<ad.j_2> keys) {
        Map<ad.j_2, Integer> last = new HashMap<>();
        for (bd.g_2 batch : mutationQueue.j()) {
            for (ad.j_2 key : batch.b()) {
                if (keys.contains(key)) {
                    last.put(key, batch.a);
                }
            }
        }
        for (Map.Entry<ad.j_2, Integer> overlay : last.entrySet()) {
            overlayCache.a(overlay.getKey(), overlay.getValue());
        }
    }
}
