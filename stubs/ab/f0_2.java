// Stand-in for a library-internal lazy wrapper: the provider runs once, on the first get.
package ab;

public final class f0_2 implements g0_2 {
    private final g0_2 provider;
    private Object value;
    private boolean done;

    private f0_2(g0_2 provider) {
        this.provider = provider;
    }

    public static Object a(g0_2 provider) {
        return provider instanceof f0_2 ? provider : new f0_2(provider);
    }

    @Override
    public synchronized Object zza() {
        if (!done) {
            value = provider.zza();
            done = true;
        }
        return value;
    }
}
