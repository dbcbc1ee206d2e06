package com.ixravel.curbside;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import backend.OrderingBackend;
import databinding.CurbsideBinding;
import ui.clicks.ViewClickListener;

/**
 * The curbside "I've arrived" form: the customer's vehicle and phone, sent to the store.
 */
public class CurbsideFragment extends Fragment {
    public CurbsideBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CurbsideBinding.inflate(inflater, container);
        binding.submitButton.setOnClickListener(new ViewClickListener(this, 5));
        return binding.root;
    }

    // The arrival is told to the store the customer picked up from (nav argument curbsideStorePosition).
    public void submit() {
        OrderingBackend.get().submitArrival(requireArguments().getInt("curbsideStorePosition"), binding.vehicleInput.getText().toString().trim(),
                binding.phoneInput.getText().toString().trim());
    }
}
