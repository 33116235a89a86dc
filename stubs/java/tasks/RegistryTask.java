package tasks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import airship.ChannelRegistry;
import notification.NotificationChannelDefinition;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * imports: the task that registers a notification channel. It stores the channel in the registry
 * and, unless onlyStore is set, creates the system channel when the device runs minSdk or later.
 */
public final class RegistryTask implements Runnable {

    public final ChannelRegistry registry;
    public final NotificationChannelDefinition channel;
    public final int minSdk;
    public final boolean onlyStore;

    public RegistryTask(ChannelRegistry registry, NotificationChannelDefinition channel, int minSdk, boolean onlyStore) {
        this.registry = registry;
        this.channel = channel;
        this.minSdk = minSdk;
        this.onlyStore = onlyStore;
    }

    @Override
    public void run() {
        registry.channels.put(channel.id, channel);
        if (!onlyStore && Build.VERSION.SDK_INT >= minSdk) {
            NotificationManager manager =
                    (NotificationManager) registry.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(channel.id, channel.name, channel.importance));
            }
        }
    }
}
