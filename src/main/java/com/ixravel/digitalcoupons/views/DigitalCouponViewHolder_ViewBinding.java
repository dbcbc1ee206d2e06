/*
 * Butterknife binder for a coupon list row: the constructor looks up the container, card, image
 * and avail-button views in the row and stores them on the DigitalCouponViewHolder, and unbind
 * later clears them. Each findRequiredView throws if the id is absent, and each castView throws if
 * the view has the wrong type.
 */
package com.ixravel.digitalcoupons.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ro2mary.android.R;

import butterknife.internal.Utils;

public class DigitalCouponViewHolder_ViewBinding implements Unbinder {
    private DigitalCouponViewHolder target;

    public DigitalCouponViewHolder_ViewBinding(DigitalCouponViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", LinearLayout.class);
        viewHolder.card = Utils.castView(Utils.findRequiredView(view, R.id.card, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
        viewHolder.image = Utils.castView(Utils.findRequiredView(view, org.koin.android.R.id.image, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
        viewHolder.avail = Utils.castView(Utils.findRequiredView(view, R.id.avail, "field 'avail'"), R.id.avail, "field 'avail'", MaterialButton.class);
    }

    // Butterknife's contract: the views bound above are released once.
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the fields drops the holder's references to the row's views.
        target.container = null;
        target.card = null;
        target.image = null;
        target.avail = null;
        // With target cleared, a second unbind call hits the check above and throws.
        target = null;
    }
}
