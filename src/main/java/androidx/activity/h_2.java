package androidx.activity;

import com.ixravel.menu.views.MenuItemFragment;

/**
 * Merged-lambda Runnable: each case is the body of another class's lambda, picked by q, run
 * against the target r.
 */
public final class h_2 implements Runnable {
    public final int q;
    public final Object r;

    public h_2(Object r, int q) {
        this.r = r;
        this.q = q;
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
            case 6:
                // LocalStore: "Start MutationQueue".
                ((zc.l_2) r).d.start();
                return;
            case 13: {
                // MenuItemFragment.onNavigateBack: leaves the item screen as the back key does.
                ((MenuItemFragment) r).requireActivity().onBackPressed();
                break;
            }
        }
    }
}
