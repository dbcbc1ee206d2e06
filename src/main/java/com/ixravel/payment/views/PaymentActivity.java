/*
 * onCreate passes the intent's "amount" to showSavedCards, which opens a Dialog listing the
 * customer's saved cards above a new-card button. Every button gets its own SavedCardDialogHost,
 * carrying PaymentActivityCallbacks with this activity and the amount. pay shows the loading
 * dialog and starts GoSellPaymentActivity for a result with amount and card extras.
 * onActivityResult hands each answer to j_2 case 21.
 */
package com.ixravel.payment.views;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.j_2;

import com.ixravel.base.BaseActivity;
import com.ro2mary.android.R;

import cards.SavedCardDialogFragment;
import cards.SavedCardDialogHost;
import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;
import core.AppConfig;
import ui.actions.DialogClickListener;
import ui.clicks.ViewClickListener;
import utils.FeatureFlags;

/**
 * The payment screen: pays the amount with a saved card or a new one through goSell.
 */
public class PaymentActivity extends BaseActivity {
    /**
     * Kept so the open dialog can be reached after show.
     */
    public Dialog savedCardsDialog;
    public SavedCardDialogFragment cardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The amount stays the intent's string; a missing extra passes null on unchanged.
        showSavedCards(getIntent().getStringExtra("amount"));
    }

    // goSell has answered (j_2 case 21).
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new j_2(this, 21).run();
    }

    public void showSavedCards(String amount) {
        LinearLayout list = new LinearLayout(this);
        var customer = FeatureFlags.getInstance().getCustomer();
        // Without a customer, the dialog holds only the new-card button.
        if (customer != null) {
            for (var card : customer.getCards()) {
                var host = new SavedCardDialogHost(new PaymentActivityCallbacks(this, amount));
                host.selectedCard = card;
                Button row = new Button(this);
                // Every row shares R.id.card, so a findViewById on the list finds only the first
                // row.
                row.setId(R.id.card);
                // The row shows the card's id as its label.
                row.setText(card.getId());
                row.setOnClickListener(new DialogClickListener(host, 12));
                list.addView(row);
            }
        }
        Button newCard = new Button(this);
        newCard.setId(R.id.new_card);
        newCard.setText(AppConfig.getInstance().translate("pay_with_new_card", "Pay with a new card"));
        // This host gets no selectedCard, unlike the rows above.
        newCard.setOnClickListener(new ViewClickListener(new SavedCardDialogHost(new PaymentActivityCallbacks(this, amount)), 13));
        list.addView(newCard);
        savedCardsDialog = new Dialog(this);
        savedCardsDialog.setContentView(list);
        savedCardsDialog.show();
    }

    public void payWithNewCard(String amount) {
        // A null card is still put as the "card" extra, so it reads as null.
        pay(amount, null);
    }

    // goSell pays the amount with the saved card given, or with a new one.
    public void pay(String amount, String card) {
        showLoadingDialog();
        // Request code 0; onActivityResult checks neither requestCode nor resultCode, so every
        // result goes to j_2 case 21.
        startActivityForResult(new Intent(this, GoSellPaymentActivity.class).putExtra("amount", amount).putExtra("card", card), 0);
    }
}
