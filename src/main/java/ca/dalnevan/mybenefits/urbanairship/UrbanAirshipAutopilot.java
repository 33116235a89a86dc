/*
 * Configures the push SDK and hooks the app into it. e builds the config options: one key and
 * secret shared by the production and development slots, the production flag, and the notification
 * icon, large icon, accent colour and channel name. b runs the base step with the UAirship
 * instance, registers an offer notification channel on the channel registry's executor, and
 * attaches one PushMessageHandler to four places on that instance.
 */
package ca.dalnevan.mybenefits.urbanairship;

import androidx.core.content.ContextCompat;

import tasks.RegistryTask;

import android.app.Application;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;

import app.geo.PushMessageHandler;

import notification.NotificationChannelDefinition;

import airship.ConfigOptionsBuilder;
import airship.ChannelRegistry;

import concurrent.TaskExecutor;

public class UrbanAirshipAutopilot extends Autopilot {

    @Override
    public final void b(UAirship airship) {
        super.b(airship);

        airship.h_2.p(true);

        // Registers the offer notification channel on the registry's executor
        NotificationChannelDefinition info = new NotificationChannelDefinition(3, "customChannel", "My Benefits Offer");
        ChannelRegistry registry = airship.h_2.n;
        RegistryTask task = new RegistryTask(registry, info, 26, false);
        ((TaskExecutor) registry.executor).execute(task);

        // One handler instance is shared by all four registrations below, so any state it holds is
        // the same on every path that reaches it.
        PushMessageHandler channelListener = new PushMessageHandler();
        airship.h_2.r.add(channelListener);
        airship.h_2.q.add(channelListener);
        // This assigns rather than adds, so it replaces whatever that field held before.
        airship.h_2.p = channelListener;
        airship.i.j.add(channelListener);
    }

    @Override
    public final AirshipConfigOptions e(Application application) {
        ConfigOptionsBuilder builder = new ConfigOptionsBuilder();
        // Sets the app key and secret for all environments
        builder.productionAppKey = "YOUR_AIRSHIP_APP_KEY";
        builder.productionAppSecret = "YOUR_AIRSHIP_APP_SECRET";

        builder.developmentAppKey = "YOUR_AIRSHIP_APP_KEY";
        builder.developmentAppSecret = "YOUR_AIRSHIP_APP_SECRET";
        builder.inProduction = Boolean.TRUE;

        builder.notificationIcon = 2131231057;

        builder.notificationLargeIcon = 2131755022;

        // The colour is resolved to an int here against the application context, so the builder
        // stores a colour value and not a resource id.
        builder.notificationAccentColor = ContextCompat.getColor(application, 2131100632);
        // This is the same text as the channel name given to NotificationChannelDefinition in b;
        // changing only one makes them differ.
        builder.notificationChannelName = "My Benefits Offer";
        return builder.build();
    }
}
