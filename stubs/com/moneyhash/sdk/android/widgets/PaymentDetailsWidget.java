// Stand-in for MoneyHash's payment details widget (MoneyHash Android SDK, not on Maven Central). It never pays.
package com.moneyhash.sdk.android.widgets;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PaymentDetailsWidget extends FrameLayout {
    public PaymentDetailsWidget(Context context) {
        super(context);
    }

    // A click opens or closes the card details.
    public static void b(PaymentDetailsWidget widget, View view) {
        widget.setSelected(!widget.isSelected());
    }
}
