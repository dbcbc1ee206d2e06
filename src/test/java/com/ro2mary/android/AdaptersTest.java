/*
 * Robolectric tests of two adapters, built on the test application context with a shared
 * FrameLayout as parent. The first test checks that the account spinner hides its first entry only
 * in the drop-down and does not reuse that hidden view for another entry. The second checks that
 * the subscription home adapter gives one row per plan type and leaves a holder unchanged when the
 * list is emptied.
 */
package com.ro2mary.android;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.*;

import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.*;

import account.adapters.*;
import subhome.adapters.SubHomeAdapter;
import subscription.SubHomeListener;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    @Test
    public void spinnerHidesTheFirstEntryInTheDropDownOnly() {
        SelectedAccountSpinnerAdapter adapter = new SelectedAccountSpinnerAdapter(context, List.of("Select", "Home", "Work"));
        ListView list = new ListView(context);
        View first = adapter.getDropDownView(0, null, list);
        assertEquals(View.GONE, first.getVisibility());
        // The hidden entry must also have zero height, or an empty row would still show in the
        // drop-down.
        assertEquals(0, ((TextView) first).getHeight());
        // a recycled zero-height view is not reused for a real entry
        TextView second = (TextView) adapter.getDropDownView(1, first, list);
        assertEquals("Home", "" + second.getText());
        assertEquals(View.VISIBLE, second.getVisibility());
        // Building drop-down views is expected to turn off the list's scrollbar.
        assertFalse(list.isVerticalScrollBarEnabled());
        // The closed spinner still shows the first entry.
        assertEquals("Select", "" + ((TextView) adapter.getView(0, null, list)).getText());
    }

    @Test
    public void subHomeHasOneRowPerPlanType() {
        // A null view is enough, since only the listener's identity is checked.
        SubHomeListener listener = new SubHomeListener(null);
        SubHomeAdapter adapter = new SubHomeAdapter(context, listener, new ArrayList<>(List.of(1, 2, 3)));
        assertEquals(3, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // Position 2 holds plan type 3, which is expected to read "Plan 3".
        adapter.onBindViewHolder(holder, 2);
        assertEquals("Plan 3", "" + ((SubHomeViewHolder) holder).planName.getText());
        assertSame(listener, ((SubHomeViewHolder) holder).listener);
        // an emptied list binds nothing
        adapter.items.clear();
        // Position 0 of the emptied list must bind nothing, so the text from the last bind stays.
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Plan 3", "" + ((SubHomeViewHolder) holder).planName.getText());
    }
}
