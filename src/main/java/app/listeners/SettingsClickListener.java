/*
 * Handles a dialog button on the settings screen. Index 0 confirms sign-out by recording
 * analytics, showing loading and starting the LOGOUT network task. Any other index opens the
 * system notification settings for this app.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.shared.AnalyticsTracker2;

import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.settings.SettingsActivity;

import tasks.CacheType;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int index;

    public SettingsClickListener(SettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                SettingsActivity settingsActivity = activity;
                AnalyticsTracker2.trackEvent(settingsActivity, "Settings", "Settings Options", "Signout", null, settingsActivity.dataCache);
                settingsActivity.showLoadingIfNeeded();
                NetworkService.startTask(settingsActivity, CacheType.LOGOUT);
                break;
            default:
                int ignored = SettingsActivity.DEFAULT_VALUE;
                Context context = activity;
                // This call only forces a NullPointerException if the activity is null. Its result
                // is not used.
                context.getClass();
                Intent intent = new Intent();
                // The app_package and app_uid extras are read by older Android versions, and
                // android.provider.extra.APP_PACKAGE by newer ones. Sending all three lets one
                // intent open this app's notification page on either.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                context.startActivity(intent);
                break;
        }
    }
}
