// Stand-in for the goSell SDK's row of a payment-options group (Tap company.tap:goSellSDK, not on Maven Central).
package company.tap.gosellapi.internal.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    // The row's click selects or unselects the group.
    public static void s(GroupViewHolder holder, View view) {
        holder.itemView.setSelected(!holder.itemView.isSelected());
    }

    // The row's edit click turns the group's edit state on or off.
    public static void E(GroupViewHolder holder, View view) {
        holder.itemView.setActivated(!holder.itemView.isActivated());
    }
}
