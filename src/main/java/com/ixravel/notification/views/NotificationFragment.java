package com.ixravel.notification.views;

import androidx.fragment.app.Fragment;

// One notification (nav_notification); it goes back up once it has been handled.
public class NotificationFragment extends Fragment {
}
