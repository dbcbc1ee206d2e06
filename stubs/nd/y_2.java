// Stands in for Firebase Messaging's SharedPreferencesQueue (y_2): a queue of strings kept in
// SharedPreferences under key b, each entry followed by separator c; every add syncs through the executor.
package nd;

import android.content.SharedPreferences;

import androidx.activity.c_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class y_2 {
    public final SharedPreferences a;
    public final String b;
    public final String c;
    public final ArrayDeque<String> d = new ArrayDeque<>();
    private final Executor executor;

    public y_2(SharedPreferences a, String b, String c, Executor executor) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.executor = executor;
    }

    public void add(String entry) {
        synchronized (d) {
            d.add(entry);
        }
        executor.execute(new c_2(this, 13));
    }
}
