/*
 * Fills the loyalty card's texts from the customer that FeatureFlags holds and from labels
 * translated through AppConfig. It then paints the card with the customer's parsed card colour.
 * After the card's first layout pass, CardLayoutListener unregisters itself and posts follow-up
 * work to the card. The learn-points text opens a LearnPointsDialog on each tap.
 */
package com.ixravel.loyalty;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.activity.c_2;

import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ro2mary.android.R;

import core.AppConfig;
import utils.FeatureFlags;

/**
 * The signed-in customer's loyalty card: tier, card number and name on the tier's colour.
 */
public class LoyaltyActivity extends BaseActivity {
    /**
     * Public, so the layout listener and the work it posts can reach the views through the
     * activity.
     */
    public View card;
    public TextView tier;
    public TextView cardNumberLabel;
    public TextView cardNumber;
    public TextView customerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty);
        card = findViewById(R.id.card);
        tier = findViewById(R.id.tier);
        cardNumberLabel = findViewById(R.id.card_number_label);
        cardNumber = findViewById(R.id.card_number);
        customerName = findViewById(R.id.customer_name);
        // Read with no null check, so this screen relies on a customer being present for every
        // field below.
        Customer customer = FeatureFlags.getInstance().getCustomer();
        tier.setText(customer.getTier());
        cardNumberLabel.setText(AppConfig.getInstance().translate("card_number", "Card number"));
        cardNumber.setText(customer.getCardNumber());
        customerName.setText(customer.getName());
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on text it cannot parse.
        card.setBackgroundColor(Color.parseColor(customer.getCardColor()));
        card.getViewTreeObserver().addOnGlobalLayoutListener(new CardLayoutListener(this));
        TextView learn = findViewById(R.id.learn_points);
        learn.setText(AppConfig.getInstance().translate("learn_points", "How to earn points"));
        // Shown with a null tag, so each tap adds a new dialog.
        learn.setOnClickListener(v -> new LearnPointsDialog().show(getSupportFragmentManager(), null));
    }

    // Once the card is laid out, its texts are made readable on its colour (c_2 case 19).
    public static final class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * The activity whose card view the listener reads.
         */
        public final LoyaltyActivity this$0;

        CardLayoutListener(LoyaltyActivity activity) {
            this$0 = activity;
        }

        @Override
        public void onGlobalLayout() {
            // A global layout listener fires on every layout pass, so it removes itself first and
            // the posted work runs once.
            this$0.card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // post queues the work on the card's message queue, so it runs after the current
            // layout pass ends.
            this$0.card.post(new c_2(this, 19));
        }
    }
}
