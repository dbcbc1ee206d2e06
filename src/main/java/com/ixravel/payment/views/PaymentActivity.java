package com.ixravel.payment.views;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.ixravel.base.BaseActivity;
import com.ro2mary.android.R;

import cards.SavedCardDialogFragment;
import cards.SavedCardDialogHost;
import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;
import core.AppConfig;
import ui.clicks.ViewClickListener;

/**
 * The payment screen: pays the amount with a saved card or a new one through goSell.
 */
public class PaymentActivity extends BaseActivity {
    public Dialog savedCardsDialog;
    public SavedCardDialogFragment cardDialog;

    public void showSavedCards(String amount) {
        Button newCard = new Button(this);
        newCard.setId(R.id.new_card);
        newCard.setText(AppConfig.getInstance().translate("pay_with_new_card", "Pay with a new card"));
        newCard.setOnClickListener(new ViewClickListener(new SavedCardDialogHost(new PaymentActivityCallbacks(this, amount)), 13));
        savedCardsDialog = new Dialog(this);
        savedCardsDialog.setContentView(newCard);
        savedCardsDialog.show();
    }

    public void payWithNewCard(String amount) {
        startActivity(new Intent(this, GoSellPaymentActivity.class).putExtra("amount", amount));
    }
}
