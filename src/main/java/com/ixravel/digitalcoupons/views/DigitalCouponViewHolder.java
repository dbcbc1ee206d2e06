/*
 * Keeps a coupon card's container, card, image and avail button as public fields for the code that
 * binds the row.
 */
package com.ixravel.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * One coupon card of the list; DigitalCouponViewHolder_ViewBinding fills its views.
 */
public class DigitalCouponViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public MaterialCardView card;
    public ImageView image;
    public MaterialButton avail;

    public DigitalCouponViewHolder(View view) {
        super(view);
        // The binding object itself is not kept; only the view fields it sets remain.
        new DigitalCouponViewHolder_ViewBinding(this, view);
    }
}
