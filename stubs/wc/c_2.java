// Stand-in for Firestore's auth User: its uid; users with one uid are equal.
package wc;

public class c_2 {
    public final String a;

    public c_2(String uid) {
        a = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && a.equals(((c_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
