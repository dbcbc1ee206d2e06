// Stand-in for Firebase Performance's Timer (internal): when it was taken, in microseconds.
package be;

public final class h_2 {
    public final long a = System.currentTimeMillis() * 1000;
}
