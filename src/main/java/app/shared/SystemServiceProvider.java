/*
 * Provider that fetches a system service from the application held by an ActivityRef. Index 0
 * returns the AlarmManager, and any other index the WifiManager. Each get asks the application
 * again, and throws NullPointerException instead of returning null when the service is
 * unavailable.
 */
package app.shared;

import android.app.AlarmManager;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.Objects;
import app.di.ActivityRef;
import ca.dalnevan.mybenefits.VirginApplication;

import javax.inject.Provider;

public final class SystemServiceProvider implements Provider {
    // 0 provides the AlarmManager, anything else the WifiManager
    public final int index;
    public final ActivityRef appHolder;

    public SystemServiceProvider(ActivityRef appHolder, int index) {
        this.index = index;
        this.appHolder = appHolder;
    }

    @Override
    public final Object get() {

        switch (this.index) {
            case 0:
                // appHolder.value must be the application class, or the cast throws
                // ClassCastException.
                AlarmManager alarmManager = (AlarmManager) ((VirginApplication) this.appHolder.value).getSystemService(Context.ALARM_SERVICE);
                Objects.requireNonNull(alarmManager);
                return alarmManager;
            default:
                WifiManager wifiManager = (WifiManager) ((VirginApplication) this.appHolder.value).getSystemService(Context.WIFI_SERVICE);
                Objects.requireNonNull(wifiManager);
                return wifiManager;
        }
    }
}
