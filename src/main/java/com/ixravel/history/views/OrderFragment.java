package com.ixravel.history.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import orders.OrdersPresenter;

/**
 * One past order; cancelling it is asked first with a CancelOrderDialog.
 */
public class OrderFragment extends Fragment {
    public DialogFragment orderDialog;
    public final OrdersPresenter ordersPresenter = new OrdersPresenter(this);
    public final Binding binding = new Binding();

    public static class Binding {
        public View contentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return binding.contentView = new FrameLayout(inflater.getContext());
    }
}
