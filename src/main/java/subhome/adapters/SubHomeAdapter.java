/*
 * Shows a RecyclerView list of Integer items, each in its own item_sub_home row. Each value goes
 * to a SubHomeViewHolder that shares the adapter's context and listener. The adapter keeps the
 * list reference it was given, so the count it reports follows whatever that list holds at the
 * time.
 */
package subhome.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ro2mary.android.R;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;

import java.util.ArrayList;

import subscription.SubHomeListener;

public final class SubHomeAdapter extends RecyclerView.Adapter {
    public Context context;

    public final SubHomeListener listener;

    public ArrayList<Integer> items;

    public SubHomeAdapter(Context context, SubHomeListener listener, ArrayList<Integer> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_home, parent, false);
        return new SubHomeViewHolder(context, listener, v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SubHomeViewHolder holder = (SubHomeViewHolder) viewHolder;
        // With an empty list there is no value to bind. Since getItemCount reports the same size,
        // the RecyclerView should not normally request a bind then.
        if (items.size() == 0) {
            return;
        }

        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
