// Stand-in for Firebase Performance's Rate: tokens per time span.
package be;

import java.util.concurrent.TimeUnit;

public class e_2 {
    public final long tokens;
    public final long time;
    public final TimeUnit unit;

    public e_2(long tokens, long time, TimeUnit unit) {
        this.tokens = tokens;
        this.time = time;
        this.unit = unit;
    }
}
