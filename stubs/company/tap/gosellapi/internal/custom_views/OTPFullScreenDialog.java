// Stand-in for the goSell SDK's one-time-password dialog (Tap company.tap:goSellSDK, not on Maven Central).
package company.tap.gosellapi.internal.custom_views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class OTPFullScreenDialog extends Dialog {
    public OTPFullScreenDialog(Context context) {
        super(context);
    }

    // The close click: no code is checked and the dialog closes.
    public static void o3(OTPFullScreenDialog dialog, View view) {
        dialog.dismiss();
    }
}
