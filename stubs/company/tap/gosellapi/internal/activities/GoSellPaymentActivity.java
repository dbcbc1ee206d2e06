// Stand-in for the goSell SDK's payment screen (Tap company.tap:goSellSDK, not on Maven Central). It never pays.
package company.tap.gosellapi.internal.activities;

import android.app.Activity;
import android.view.View;

public class GoSellPaymentActivity extends Activity {
    // The close click: the payment is left unmade and the screen closes.
    public static void h2(GoSellPaymentActivity activity, View view) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    // The back click closes it the same way.
    public static void w2(GoSellPaymentActivity activity, View view) {
        h2(activity, view);
    }
}
