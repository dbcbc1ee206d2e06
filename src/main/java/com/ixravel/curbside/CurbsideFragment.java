package com.ixravel.curbside;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixravel.base.BaseActivity;
import com.ixravel.curbside.dialog.CurbsideDialogFragment;

import curbside.CurbsideNavigator;
import databinding.CurbsideBinding;
import translation.TranslationHelper;
import ui.actions.DialogClickListener;
import ui.clicks.ViewClickListener;
import ui.listeners.ClickRouter;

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
        TranslationHelper.setText("i_have_arrived", "I've arrived", (TextView) binding.submitButton);
        // The vehicle is typed in the curbside dialog. The keyboard's action on the phone sends the arrival too (ClickRouter 10).
        binding.vehicleInput.setFocusable(false);
        binding.vehicleInput.setOnClickListener(v -> {
            CurbsideDialogFragment dialog = new CurbsideDialogFragment();
            dialog.listener = (tag, text) -> {
                dialog.dismiss();
                binding.vehicleInput.setText(text);
            };
            dialog.showNow(getChildFragmentManager(), null);
        });
        binding.phoneInput.setOnEditorActionListener((v, action, event) -> {
            new ClickRouter(this, 10).onClick(v);
            return true;
        });
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("orderId");
            storeId = args.getString("storeId");
            orderType = args.getString("orderType");
        }
        return binding.root;
    }

    // The loading closes once the backend has answered.
    public void submit() {
        new DialogClickListener(this, 5).onClick(binding.submitButton);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialogs();
        }
    }
}
