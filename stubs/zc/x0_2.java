// Stand-in for Firestore's SQLiteRemoteDocumentCache: overlays of plain key writes need no remote document.
package zc;

public final class x0_2 {
}
