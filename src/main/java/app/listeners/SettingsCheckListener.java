/*
 * Reacts to settings switch toggles, with the index fixed at construction choosing the action.
 * Index 0 turns push notifications on or off, after a permission check on newer Android. Any other
 * index records a nearby-push opt-in or opt-out, stores it on the profile, caches it, starts a
 * profile update task and passes the profile to ChannelIdProvider.
 */
package app.listeners;

import android.os.Build;
import android.widget.CompoundButton;

import app.shared.AnalyticsTracker;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.settings.SettingsFragment;

import app.channels.ChannelIdProvider;
import tasks.CacheType;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public final int index;

    public SettingsCheckListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment fragment = this.fragment;
        switch (this.index) {
            case 0: {
                int ignored = SettingsFragment.DEFAULT_VALUE;
                // From API 33, POST_NOTIFICATIONS is a runtime permission. If it is not granted,
                // checkSelfPermission returns nonzero and a request is sent with code 101. In that
                // case setPushEnabled is not called here, so the toggle is not applied by this
                // listener.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.context, "android.permission.POST_NOTIFICATIONS") != 0) {
                        androidx.core.app.ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
                    } else {
                        fragment.setPushEnabled(isChecked);
                    }
                } else {
                    fragment.setPushEnabled(isChecked);
                }
                break;
            }
            default: {
                int ignored = SettingsFragment.DEFAULT_VALUE;
                if (isChecked) {
                    // Both branches set pushType to nearby before tracking. Only the opt-in or
                    // opt-out label differs.
                    AnalyticsTracker.pushType = "nearby";
                    AnalyticsTracker.trackInteraction("push optin", "settings");
                } else {
                    AnalyticsTracker.pushType = "nearby";
                    AnalyticsTracker.trackInteraction("push optout", "settings");
                }
                Profile profile = fragment.profile;
                // With no loaded profile, nothing is saved or sent, but the analytics interaction
                // has already been recorded.
                if (profile != null) {
                    profile.pushNearby = isChecked;
                    // The steps run in order: local cache save, then the UPDATE_PROFILE task, then
                    // the channel provider update with the same profile object.
                    fragment.dataCache.save(profile);
                    NetworkService.startTask(fragment.getActivity(), CacheType.UPDATE_PROFILE);
                    ChannelIdProvider provider = VirginApplication.component.getChannelIdProvider();
                    Profile profileCopy = fragment.profile;
                    // getClass() throws NullPointerException when the provider is null, even
                    // though updateProfile is static and does not use the instance.
                    provider.getClass();
                    ChannelIdProvider.updateProfile(profileCopy);
                }
                break;
            }
        }
    }
}
