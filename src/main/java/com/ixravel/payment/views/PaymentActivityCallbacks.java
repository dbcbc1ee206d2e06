package com.ixravel.payment.views;

/**
 * The payment screen's answers to the saved-cards list, for one amount.
 */
public class PaymentActivityCallbacks {
    public final PaymentActivity activity;
    public final String value;

    public PaymentActivityCallbacks(PaymentActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }
}
