package com.ixravel.curbside;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import curbside.CurbsideNavigator;
import databinding.CurbsideBinding;
import ui.clicks.ViewClickListener;

/**
 * The curbside "I've arrived" form: the customer's vehicle and phone, sent to the store.
 */
public class CurbsideFragment extends Fragment {
    public CurbsideBinding binding;
    public final CurbsideNavigator presenter = new CurbsideNavigator();
    // The order picked up, from the arguments when given.
    public String orderId;
    public String storeId;
    public String orderType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CurbsideBinding.inflate(inflater, container);
        binding.submitButton.setOnClickListener(new ViewClickListener(this, 5));
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("orderId");
            storeId = args.getString("storeId");
            orderType = args.getString("orderType");
        }
        return binding.root;
    }

    // The arrival is told to the store the customer picked up from (nav argument curbsideStorePosition).
    public void submit() {
        presenter.submitArrival(orderId, requireArguments().getInt("curbsideStorePosition"), orderType, binding.vehicleInput.getText().toString().trim(),
                binding.phoneInput.getText().toString().trim());
    }
}
