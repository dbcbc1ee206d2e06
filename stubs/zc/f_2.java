// Stand-in for Firestore's IndexManager of one user: no index is kept here.
package zc;

public final class f_2 {
}
