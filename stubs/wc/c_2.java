// Stand-in for Firestore's auth User: its uid.
package wc;

public class c_2 {
    public final String a;

    public c_2(String uid) {
        a = uid;
    }
}
