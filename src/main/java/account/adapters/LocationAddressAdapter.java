/*
 * Feeds a RecyclerView of address rows from an AddressListPresenter. The presenter supplies the
 * row count and fills each LocationViewHolder, so the adapter only inflates the item layout. The
 * selectable flag is passed unchanged into every holder it creates.
 */
package account.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ro2mary.android.R;
import com.ixravel.account.LocationViewHolder;

import addresses.AddressListPresenter;

public final class LocationAddressAdapter extends RecyclerView.Adapter {
    public final AddressListPresenter owner;

    public final boolean selectable;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(this.owner, this.selectable, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_addresses, parent, false));
    }

    public LocationAddressAdapter(AddressListPresenter model, boolean selectable) {
        this.owner = model;
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return this.owner.getLocationCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder above, which only ever builds LocationViewHolder
        // instances.
        this.owner.bindLocation(position, (LocationViewHolder) holder);
    }
}
