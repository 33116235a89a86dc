/*
 * Handles the two push switches on SettingsNotificationsActivity, the new offers switch and the
 * nearby offers switch. Turning a switch on only takes effect when the system allows notifications
 * for the app; otherwise the switch is turned back off and a dialog is shown. Each change updates
 * the shared Profile, recomputes its overall notificationsEnabled flag from both push flags, saves
 * the profile to the cache and starts an UPDATE_PROFILE network task.
 */
package ca.dalnevan.mybenefits.settings;

import androidx.core.app.NotificationManagerCompat;
import tasks.CacheType;
import app.shared.AnalyticsTracker;

import android.widget.CompoundButton;

import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;

public final class NotificationsPushToggleListener implements CompoundButton.OnCheckedChangeListener {
    // 0 handles the new offers switch, any other value the nearby offers switch
    public final int variant;
    public final SettingsNotificationsActivity activity;
    public final Profile profile;

    public NotificationsPushToggleListener(SettingsNotificationsActivity settingsNotificationsActivity, Profile profile, int i) {
        this.variant = i;
        this.activity = settingsNotificationsActivity;
        this.profile = profile;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CacheType cacheType = CacheType.UPDATE_PROFILE;
        boolean z2 = true;
        switch (this.variant) {
            case 0:
                int i = SettingsNotificationsActivity.DEFAULT_REQUEST_CODE;
                if (z) {
                    // NotificationManagerCompat reports whether the user has blocked notifications
                    // for the app at the system level.
                    if (NotificationManagerCompat.from(this.activity).areNotificationsEnabled()) {
                        this.profile.notificationsEnabled = true;
                        // The static pushType is set just before each tracking call; the two
                        // switches differ only in this value.
                        AnalyticsTracker.pushType = "benefits";
                        AnalyticsTracker.trackInteraction("push optin", "settings");
                    } else {
                        // Both the visible switch and the local value are forced off, so the
                        // profile stores off.
                        this.activity.newOffersSwitch.setSwitch(false);
                        z = false;
                        this.activity.showNotificationsDisabledDialog();
                    }
                } else {
                    AnalyticsTracker.pushType = "benefits";
                    AnalyticsTracker.trackInteraction("push optout", "settings");
                }
                // Stored as shown on the switch, which is off if the system check failed.
                this.profile.pushNew = z;
                Profile profile = this.profile;
                // notificationsEnabled stays true while either push flag is on. For example, new
                // off with nearby on keeps it true, and both off makes it false. This overwrites
                // the true set above.
                if (!z) {
                    Profile profile2 = this.profile;
                    if (!profile2.pushNearby) {
                        z2 = false;
                    }
                }
                profile.notificationsEnabled = z2;
                // The profile is saved to the cache before the update task starts.
                this.activity.dataCache.save(this.profile);
                NetworkService.startTask(this.activity, cacheType);
                return;
            default:
                int i2 = SettingsNotificationsActivity.DEFAULT_REQUEST_CODE;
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
                // Same rule as the other switch, with the roles of the two flags swapped.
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
