package screens;

import android.content.DialogInterface;

import com.ixravel.base.BaseActivity;

/**
 * OK of a coupon screen's error alert. When the error ends the screen (a coupon that can no
 * longer be redeemed), the host goes back from it.
 */
public final class DigitalCouponErrorListener implements DialogInterface.OnClickListener {
    private final boolean closeScreen;
    private final BaseActivity activity;

    public DigitalCouponErrorListener(boolean closeScreen, BaseActivity activity) {
        this.closeScreen = closeScreen;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissDialogs();
        if (closeScreen) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
