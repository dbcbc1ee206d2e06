package com.ixravel.notification.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.j_2;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixravel.solosdk.api.models.objects.notification.Notification;

import backend.OrderingBackend;

// One notification, opened by its notification_id; reading it marks it read.
public class NotificationFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(requireContext());
        view.setPadding(32, 32, 32, 32);
        Notification notification = OrderingBackend.get().getNotification(requireArguments().getString("notification_id"));
        if (notification != null) {
            view.setText(notification.getTitle());
            OrderingBackend.get().markNotificationRead(notification.getId());
        }
        // Its own back: navigating up is posted (j_2 case 19).
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                view.post(new j_2(NotificationFragment.this, 19));
            }
        });
        return view;
    }
}
