package com.ixravel.payment.views;

import com.ixravel.base.BaseActivity;

// The payment screen; the payment SDKs answer it from their own threads.
public class PaymentActivity extends BaseActivity {
}
