// Stand-in for the goSell SDK's asynchronous-payment screen (Tap company.tap:goSellSDK, not on Maven Central). It never pays.
package company.tap.gosellapi.internal.activities;

import android.app.Activity;
import android.view.View;

public class AsynchronousPaymentActivity extends Activity {
    // The close click: the payment is left unmade and the screen closes.
    public static void a2(AsynchronousPaymentActivity activity, View view) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
