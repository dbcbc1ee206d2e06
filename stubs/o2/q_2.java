// Stands in for an unidentified Room (Kotlin) class of package o2: a holder whose callback q the case runs.
package o2;

public final class q_2 {
    public interface Callback {
        void a();
    }

    public final Callback q;

    public q_2(Callback q) {
        this.q = q;
    }
}
