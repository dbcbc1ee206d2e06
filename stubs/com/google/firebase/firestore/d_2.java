// Stand-in for FirebaseFirestoreSettings (firebase-firestore is not on Maven Central): the backend host.
package com.google.firebase.firestore;

public final class d_2 {
    public final String host;

    public d_2(String host) {
        this.host = host;
    }
}
