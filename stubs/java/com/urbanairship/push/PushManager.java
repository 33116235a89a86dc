package com.urbanairship.push;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import airship.ChannelRegistry;

/**
 * Stand-in for the Urban Airship SDK's push manager, which is not served here. Keeps the
 * notification switch, the notification channel registry and the listeners in memory; receive
 * hands a message to the listeners, as the SDK does when a push arrives.
 */
public final class PushManager {

    /** Notification channel registry. */
    public final ChannelRegistry n;
    /** Push listeners, each told of every received message. */
    public final List<R6.f_2> r = new CopyOnWriteArrayList<>();
    /** Registration listeners, told when the notification switch changes. */
    public final List<p7.c_2> q = new CopyOnWriteArrayList<>();
    /** Notification listener, told of each received message that carries an alert while notifications are on. */
    public R6.f_2 p;

    private boolean userNotificationsEnabled;

    public PushManager(Context context) {
        this.n = new ChannelRegistry(context);
    }

    /** Turns user notifications on or off. */
    public void p(boolean enabled) {
        if (userNotificationsEnabled == enabled) {
            return;
        }
        userNotificationsEnabled = enabled;
        for (p7.c_2 listener : q) {
            listener.b();
        }
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    /** Delivers a received push message to the push listeners and, when it alerts, the notification listener. */
    public void receive(PushMessage message) {
        for (R6.f_2 listener : r) {
            listener.a(message);
        }
        R6.f_2 notificationListener = p;
        if (notificationListener != null && userNotificationsEnabled && message.b() != null) {
            notificationListener.a(message);
        }
    }
}
