/*
 * Turns the presenter's coupon list into cards. Neither the count nor the binds keep a copy: both
 * read presenter.getDigitalCoupons() each time, so the cards follow whatever loadDigitalCoupons
 * last put in that list. Each card loads its image with Glide and sets its label through
 * TranslationHelper. Taps go to the listener: the label applies the coupon, and the card opens it
 * with its card view.
 */
package coupons;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.ixravel.digitalcoupons.views.DigitalCouponViewHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ro2mary.android.R;

import translation.TranslationHelper;

/**
 * The coupon cards of the presenter's list. A card's transition name is its campaign id, which the
 * detail screen gives its own card.
 */
public class DigitalCouponsAdapter extends RecyclerView.Adapter<DigitalCouponViewHolder> {
    public interface OnCouponClickListener {
        void onApplyCoupon(Campaign campaign);

        void onCouponClick(Campaign campaign, MaterialCardView card);
    }

    private final DigitalCouponPresenter presenter;
    private final OnCouponClickListener listener;

    public DigitalCouponsAdapter(DigitalCouponPresenter presenter, OnCouponClickListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DigitalCouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DigitalCouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_digital_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DigitalCouponViewHolder holder, int position) {
        // The position indexes straight into the presenter's list, so it must be the same list
        // that getItemCount counted.
        Campaign campaign = presenter.getDigitalCoupons().get(position);
        holder.card.setTransitionName(campaign.getId());
        Glide.with(holder.image).load(campaign.getAttributes().getImageUri()).into(holder.image);
        TranslationHelper.setText("avail_now_caps", "AVAIL NOW", holder.avail);
        // Both listeners capture this bind's campaign and are set again on every bind, so a
        // recycled holder never reports the coupon it showed before.
        holder.avail.setOnClickListener(v -> listener.onApplyCoupon(campaign));
        holder.card.setOnClickListener(v -> listener.onCouponClick(campaign, holder.card));
    }

    @Override
    public int getItemCount() {
        return presenter.getDigitalCoupons().size();
    }
}
