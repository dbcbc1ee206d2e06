// Stand-in for Firestore's SQLitePersistence (internals): the local cache's SQLite database and its
// tables, reduced to the columns the overlay migration reads and writes.
package zc;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SQLitePersistence {
    public final SQLiteDatabase db;
    public final x0_2 v = new x0_2();
    // The serializer: the rows here hold plain columns, so there is nothing to encode.
    public final Object s = new Object();

    public SQLitePersistence(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS mutation_queues (uid TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE IF NOT EXISTS document_mutations (uid TEXT, path TEXT, batch_id INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS document_overlays (uid TEXT, path TEXT, largest_batch_id INTEGER, PRIMARY KEY (uid, path))");
        db.execSQL("CREATE TABLE IF NOT EXISTS data_migrations (migration_name TEXT PRIMARY KEY)");
    }

    public f_2 A(wc.c_2 user) {
        return new f_2();
    }

    public Query i0(String sql, String... args) {
        return new Query(sql, args);
    }

    public void g0(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public final class Query {
        private final String sql;
        private final String[] args;

        Query(String sql, String[] args) {
            this.sql = sql;
            this.args = args;
        }

        // forEach: each row goes to the consumer.
        public void d(o_2 consumer) {
            try (Cursor cursor = db.rawQuery(sql, args)) {
                while (cursor.moveToNext()) {
                    consumer.a(cursor);
                }
            }
        }
    }
}
