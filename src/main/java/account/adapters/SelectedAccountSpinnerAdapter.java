package account.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ro2mary.android.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Position 0 is hidden only in the drop-down. getView is not overridden, so the closed spinner
 * still shows it through selected_account_spinner.
 */
public final class SelectedAccountSpinnerAdapter extends ArrayAdapter<String> {
    public SelectedAccountSpinnerAdapter(@NotNull Context context, @NotNull List objects) {
        super(context, R.layout.selected_account_spinner, objects);
    }

    @Override
    @NotNull
    public View getDropDownView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        View v  = null;
        // The first entry is hidden from the drop-down list
        if (position == 0) {
            // The hidden entry gets a fresh zero-height view that is GONE, so it takes
            // no space in the list.
            TextView textView = new TextView(this.getContext());
            v = textView;
            textView.setHeight(0);
            v.setVisibility(View.GONE);
        } else {
            // A null convertView forces a new row. Otherwise the recycled zero-height view from
            // position 0 could be reused for a real entry.
            v = super.getDropDownView(position, null, parent);
        }

        // This runs on every drop-down row request, so the parent's scroll bar stays disabled.
        parent.setVerticalScrollBarEnabled(false);
        return v;
    }
}
