// Stand-in for Firebase Performance's CpuMetricReading proto: when, and the process's user and system CPU time.
package ce;

public final class e_2 {
    public final long time;
    public final long user;
    public final long system;

    public e_2(long time, long user, long system) {
        this.time = time;
        this.user = user;
        this.system = system;
    }
}
