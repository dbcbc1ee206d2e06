package com.ixravel.solosdk.api.models.objects.notification;

// What a notification carries besides its title: where a tap on it leads, if anywhere.
public class NotifData {
    private NotifDeeplink deeplink;

    public NotifDeeplink getDeeplink() {
        return deeplink;
    }
}
