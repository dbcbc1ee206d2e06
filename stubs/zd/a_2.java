// Stand-in for Firebase Performance's CpuGaugeCollector (internal): CPU readings of this process, read
// from its /proc stat file (c); a reading that can't be taken is null.
package zd;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class a_2 {
    public static final ud.a_2 g = new ud.a_2();

    public final Queue<ce.e_2> a = new ConcurrentLinkedQueue<>();
    public String c = "/proc/self/stat";

    public ce.e_2 b(be.h_2 timer) {
        try {
            String[] fields = new String(Files.readAllBytes(Paths.get(c))).split(" ");
            return new ce.e_2(timer.a, Long.parseLong(fields[13]), Long.parseLong(fields[14]));
        } catch (Exception e) {
            return null;
        }
    }
}
