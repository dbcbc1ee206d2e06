// Stands in for Firestore's LocalStore (l_2): its index manager b, started by the "Start IndexManager" task.
package zc;

public final class l_2 {
    public interface IndexManager {
        void start();
    }

    public final IndexManager b;

    public l_2(IndexManager b) {
        this.b = b;
    }
}
