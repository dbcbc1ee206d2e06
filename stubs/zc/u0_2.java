// Stand-in for Firestore's SQLiteOverlayMigrationManager: the migration over one persistence.
package zc;

public class u0_2 {
    public final SQLitePersistence q;

    public u0_2(SQLitePersistence persistence) {
        q = persistence;
    }
}
