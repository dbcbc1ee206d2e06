// Stand-in for Firestore's merged row callbacks: the one used here (kind 2) collects the first column.
package zc;

import android.database.Cursor;

import java.util.Set;

public class o_2 {
    private final Set<String> values;

    public o_2(Set<String> values, int kind) {
        this.values = values;
    }

    public void a(Cursor row) {
        values.add(row.getString(0));
    }
}
