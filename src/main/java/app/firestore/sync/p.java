package app.firestore.sync;

import android.content.Context;

import com.google.firebase.firestore.d_2;

/**
 * Firestore's FirestoreClient, which R8 placed in this package (also named xc.p): its sync engine
 * (f), built by initialize (a) for the user the credentials resolved to.
 */
public final class p {
    public e0_2 f;
    public d_2 settings;

    public void a(Context context, wc.c_2 user, d_2 settings) {
        this.settings = settings;
        zc.l_2 store = new zc.l_2(() -> { });
        store.b(user);
        f = new e0_2(user, store, new dd.v_2());
    }
}
