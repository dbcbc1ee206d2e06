// Stand-in for Firestore's Mutation (internal): the document key it writes.
package bd;

public class f_2 {
    public final ad.j_2 a;

    public f_2(ad.j_2 key) {
        a = key;
    }
}
