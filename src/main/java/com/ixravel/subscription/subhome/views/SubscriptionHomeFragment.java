/*
 * Lists the plan types on offer. onCreateView builds a vertical RecyclerView and a SubHomeListener
 * bound to this fragment, then posts work to run once the view is attached. showPlans, the
 * SubscriptionView callback, installs an adapter over the given plan types.
 */
package com.ixravel.subscription.subhome.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.j_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import subhome.adapters.SubHomeAdapter;
import subscription.SubHomeListener;
import subscriptionview.SubscriptionView;

/**
 * The subscription home: one row per plan type on offer.
 */
public class SubscriptionHomeFragment extends Fragment implements SubscriptionView {
    public SubHomeListener subHomeListener;
    private RecyclerView plans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        subHomeListener = new SubHomeListener(this);
        plans = new RecyclerView(requireContext());
        plans.setLayoutManager(new LinearLayoutManager(requireContext()));
        plans.post(new j_2(this, 0));
        return plans;
    }

    @Override
    public void showPlans(ArrayList<Integer> planTypes) {
        // Needs onCreateView to have run and the fragment to be attached, as requireContext throws
        // otherwise; each call replaces the whole adapter.
        plans.setAdapter(new SubHomeAdapter(requireContext(), subHomeListener, planTypes));
    }
}
