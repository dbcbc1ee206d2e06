package androidx.activity;

/**
 * Runs one of several small tasks, picked by q, against the target r.
 */
public final class h_2 implements Runnable {
    public final int q;
    public final Object r;

    public h_2(Object target, int kind) {
        this.q = kind;
        this.r = target;
    }

    @Override
    public final void run() {
        switch (q) {
            case 8:
                // The stream's health check: a stream still open when it comes is healthy.
                dd.a_2 stream = (dd.a_2) r;
                if (stream.i == dd.w_2.Open) {
                    stream.i = dd.w_2.Healthy;
                }
                return;
        }
    }
}
