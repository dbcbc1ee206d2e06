package addresses;

import com.ixravel.account.LocationViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the customer's saved addresses; the address adapter asks it for the count and the rows.
 */
public class AddressListPresenter {
    private final List<String> addresses;

    public AddressListPresenter(List<String> addresses) {
        this.addresses = new ArrayList<>(addresses);
    }

    public ArrayList<String> getLocations() {
        return new ArrayList<>(addresses);
    }

    public int getLocationCount() {
        return addresses.size();
    }

    public void bindLocation(int position, LocationViewHolder holder) {
        holder.showAddress(addresses.get(position));
    }
}
