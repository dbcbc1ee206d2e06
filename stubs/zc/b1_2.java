// Stands in for Firestore's SQLiteSchema (b1_2): the database whose schema it creates.
package zc;

import android.database.sqlite.SQLiteDatabase;

public final class b1_2 {
    public final SQLiteDatabase a;

    public b1_2(SQLiteDatabase a) {
        this.a = a;
    }
}
