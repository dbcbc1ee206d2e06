// Stand-in for Firebase Performance's RateLimiter: the rate the events may go out at.
package ae;

import android.content.Context;

public class c_2 {
    public final be.e_2 rate;

    public c_2(Context context, be.e_2 rate) {
        this.rate = rate;
    }
}
