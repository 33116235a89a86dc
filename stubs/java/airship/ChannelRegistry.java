package airship;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import concurrent.TaskExecutor;
import notification.NotificationChannelDefinition;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * imports: the notification channel registry. Registered channels are kept by id; registration
 * runs as a tasks.RegistryTask on executor.
 */
public final class ChannelRegistry {

    public final Context context;
    public final Executor executor = new TaskExecutor();
    public final Map<String, NotificationChannelDefinition> channels = new ConcurrentHashMap<>();

    public ChannelRegistry(Context context) {
        this.context = context;
    }
}
