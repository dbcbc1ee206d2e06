/*
 * Binds one plan type number to a list row by setting the plan_name text to its translated name.
 */
package com.ixravel.subscription.subhome.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ro2mary.android.R;

import core.AppConfig;
import subscription.SubHomeListener;

/**
 * One subscription plan type on the sub-home list, named by its translation.
 */
public class SubHomeViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final SubHomeListener listener;
    public final TextView planName;

    public SubHomeViewHolder(Context context, SubHomeListener listener, View itemView) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        planName = itemView.findViewById(R.id.plan_name);
    }

    public void bind(Integer planType) {
        // Type 3 looks up key plan_type_3 and falls back to Plan 3 when that translation is
        // missing or blank; a null type gives plan_type_null.
        planName.setText(AppConfig.getInstance().translate("plan_type_" + planType, "Plan " + planType));
    }
}
