// Stand-in for FirebaseFirestoreException (firebase-firestore is not on Maven Central): a failure with its code.
package com.google.firebase.firestore;

public class c_2 extends Exception {
    public enum a_2 { CANCELLED }

    public final a_2 code;

    public c_2(a_2 code) {
        super(code.name());
        this.code = code;
    }
}
