/*
 * Builds one order's screen in code as a vertical LinearLayout: the presenter's order text, then
 * reorder, cancel and arrival buttons added through StringsKt.button. The cancel button's listener
 * and the CancelOrderDialog callbacks meet here, so the presenter cancels only from onConfirm. The
 * arrival button navigates to nav_curbside with arguments the presenter builds at tap time.
 */
package com.ixravel.history.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ro2mary.android.R;

import core.StringsKt;
import orders.OrdersPresenter;
import ui.clicks.ViewClickListener;
import ui.listeners.ClickRouter;

/**
 * One past order; cancelling it is asked first with a CancelOrderDialog.
 */
public class OrderFragment extends Fragment implements CancelOrderDialog.OnAction {
    public DialogFragment orderDialog;
    /**
     * Created as a field initializer with this fragment, so it exists before onCreateView reads
     * getOrderText.
     */
    public final OrdersPresenter ordersPresenter = new OrdersPresenter(this);
    /**
     * Holds only the root from the latest onCreateView; a recreated view replaces it.
     */
    public final Binding binding = new Binding();

    public static class Binding {
        public View contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        TextView order = new TextView(view.getContext());
        order.setText(ordersPresenter.getOrderText());
        view.addView(order);
        StringsKt.button(view, "reorder", "Reorder", new ClickRouter(this, 11));
        StringsKt.button(view, "cancel_order", "Cancel order", new ViewClickListener(this, 9));
        // findNavController needs this fragment to sit in a NavHostFragment, and curbsideArgs is
        // read on each tap, not when the button is built.
        StringsKt.button(view, "arrived", "I have arrived", v -> NavHostFragment.findNavController(this).navigate(R.id.nav_curbside, ordersPresenter.curbsideArgs()));
        // The assignment stores the root in binding.contentView and returns it in one expression.
        return binding.contentView = view;
    }

    // Yes cancels the order and closes its screen; Back keeps it.
    @Override
    public void onConfirm() {
        ordersPresenter.cancelOrder();
        // The cancel runs first, while requireActivity still has an attached fragment; the back
        // press then pops this screen.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onBack() {
    }
}
