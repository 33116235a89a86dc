/*
 * Handles the two push switches on SettingsActivity. Any change to the new offers switch first
 * reveals the nearby switch. Turning either switch on only takes effect when the system allows
 * notifications for the app; otherwise the switch is turned back off and a dialog is shown. Each
 * change updates the shared Profile, recomputes notificationsEnabled from both push flags, saves
 * the profile to the cache and starts an UPDATE_PROFILE network task.
 */
package ca.dalnevan.mybenefits.settings;

import androidx.core.app.NotificationManagerCompat;
import tasks.CacheType;
import app.shared.AnalyticsTracker;

import android.widget.CompoundButton;

import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;

public final class SettingsPushToggleListener implements CompoundButton.OnCheckedChangeListener {
    // 0 handles the new offers switch, any other value the nearby offers switch
    public final int variant;
    public final SettingsActivity activity;
    public final Profile profile;

    public SettingsPushToggleListener(SettingsActivity settingsActivity, Profile profile, int i) {
        this.variant = i;
        this.activity = settingsActivity;
        this.profile = profile;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CacheType cacheType = CacheType.UPDATE_PROFILE;
        boolean z2 = true;
        switch (this.variant) {
            case 0:
                int i = SettingsActivity.DEFAULT_VALUE;
                // Runs before the permission check, so the nearby switch appears whichever way the
                // new offers switch was toggled.
                this.activity.showNearbySwitch();
                if (z) {
                    // NotificationManagerCompat reports whether notifications are blocked for the
                    // app at the system level.
                    if (NotificationManagerCompat.from(this.activity).areNotificationsEnabled()) {
                        this.profile.notificationsEnabled = true;
                        AnalyticsTracker.pushType = "benefits";
                        AnalyticsTracker.trackInteraction("push optin", "settings");
                    } else {
                        this.activity.newOffersSwitch.setSwitch(false);
                        z = false;
                        this.activity.showNotificationsDisabledDialog();
                    }
                } else {
                    AnalyticsTracker.pushType = "benefits";
                    AnalyticsTracker.trackInteraction("push optout", "settings");
                }
                // Stores the switch's final value, which is off when the system check failed.
                this.profile.pushNew = z;
                Profile profile = this.profile;
                // notificationsEnabled ends true while either push flag is on. For example, new
                // off with nearby on gives true, and both off gives false.
                if (!z) {
                    Profile profile2 = this.profile;
                    if (!profile2.pushNearby) {
                        z2 = false;
                    }
                }
                profile.notificationsEnabled = z2;
                // The cache is saved before the update task starts.
                this.activity.dataCache.save(this.profile);
                NetworkService.startTask(this.activity, cacheType);
                return;
            default:
                int i2 = SettingsActivity.DEFAULT_VALUE;
                if (z) {
                    if (NotificationManagerCompat.from(this.activity).areNotificationsEnabled()) {
                        this.profile.notificationsEnabled = true;
                        AnalyticsTracker.pushType = "nearby";
                        AnalyticsTracker.trackInteraction("push optin", "settings");
                    } else {
                        // Both the visible switch and the local value are forced off, so
                        // pushNearby stores off.
                        this.activity.nearbyOffersSwitch.setSwitch(false);
                        z = false;
                        this.activity.showNotificationsDisabledDialog();
                    }
                } else {
                    AnalyticsTracker.pushType = "nearby";
                    AnalyticsTracker.trackInteraction("push optout", "settings");
                }
                this.profile.pushNearby = z;
                Profile profile3 = this.profile;
                // Both flags off turns off notificationsEnabled; either flag on keeps it true.
                if (!profile3.pushNew && !z) {
                    z2 = false;
                }
                profile3.notificationsEnabled = z2;
                this.activity.dataCache.save(this.profile);
                NetworkService.startTask(this.activity, cacheType);
                return;
        }
    }
}
