package com.ixravel.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ro2mary.android.R;

import f3.c_2;

/**
 * Fills the holder's container, card, image and avail fields from the item view, with the quoted
 * field names labelling each lookup.
 */
public class DigitalCouponViewHolder_ViewBinding implements Unbinder {
    public DigitalCouponViewHolder_ViewBinding(DigitalCouponViewHolder viewHolder, View view) {
        viewHolder.container = c_2.a(c_2.b(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
        viewHolder.card = c_2.a(c_2.b(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        // Like the detail screen, image uses the id from org.koin.android.R.
        viewHolder.image = c_2.a(c_2.b(view, org.koin.android.R.id.image, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
        viewHolder.avail = c_2.a(c_2.b(view, R.id.avail, "field 'avail'"), R.id.avail, "field 'avail'", MaterialButton.class);
    }
    
}
