/*
 * Builds a padded TextView and looks up the notification named by the notification_id argument
 * through OrderingBackend. If one is found, it shows the notification's title and marks it read at
 * once. It also registers a back callback tied to this fragment.
 */
package com.ixravel.notification.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.j_2;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixravel.solosdk.api.models.objects.notification.Notification;

import backend.OrderingBackend;
import kotlin.Unit;

// One notification, opened by its notification_id; reading it marks it read.
public class NotificationFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(requireContext());
        view.setPadding(32, 32, 32, 32);
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key gives a null id.
        Notification notification = OrderingBackend.get().getNotification(requireArguments().getString("notification_id"));
        // An unknown id leaves the text empty and marks nothing read.
        if (notification != null) {
            view.setText(notification.getTitle());
            OrderingBackend.get().markNotificationRead(notification.getId());
        }
        // Its own back posts navigating up (j_2 case 19).
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, true, back -> {
            view.post(new j_2(this, 19));
            // A Kotlin function type called from Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        return view;
    }
}
