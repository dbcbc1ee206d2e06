// Stand-in for Firestore's DocumentKey: a document's path; equal paths are one key.
package ad;

public final class j_2 {
    // The empty key set.
    public static final lc.e_2 r = new lc.e_2(new java.util.LinkedHashSet<>());

    public final String a;

    public j_2(String path) {
        a = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && a.equals(((j_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
