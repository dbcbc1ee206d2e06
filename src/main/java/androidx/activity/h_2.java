package androidx.activity;

import com.ixravel.menu.views.MenuItemFragment;

/**
 * Merged-lambda Runnable: each case is the body of another class's lambda, picked by id.
 */
public final class h_2 implements Runnable {
    private final Object r;
    private final int q;

    public h_2(Object r, int q) {
        this.r = r;
        this.q = q;
    }

    @Override
    public void run() {
        switch (q) {
            case 13: {
                // MenuItemFragment.onNavigateBack: leaves the item screen as the back key does.
                ((MenuItemFragment) r).requireActivity().onBackPressed();
                break;
            }
        }
    }
}
