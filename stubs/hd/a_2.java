// Stand-in for Firebase components' Deferred (internal): its handler, told once the provider is there.
package hd;

public final class a_2 {
    public interface a_3 {
        void c(b_2 provider);
    }
}
