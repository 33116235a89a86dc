/*
 * Runs the onboarding step that turns on push notifications. onCreate loads the profile and shows
 * step progress from intent extras. onSubmit asks for POST_NOTIFICATIONS on API 33 and up with
 * request code 101. saveNotificationSettings runs either directly or from
 * onRequestPermissionsResult once permission is granted. Saving turns on the notification flags,
 * stores the profile and a COMPLETE onboarding record, and completes the step. navigateNext sends
 * users without category preferences to OnboardingFavouritesActivity and otherwise ends
 * onboarding.
 */
package ca.dalnevan.mybenefits.onboarding;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.models.OnboardingInfo;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;

import navigation.OnboardingNavigator;

import app.shared.AnalyticsTracker;


import app.channels.ChannelIdProvider;

import java.util.HashMap;

public class NotificationsActivity extends BaseUserSetupActivity {

    @BindView(R.id.indicators)
    OnboardingIndicators indicators;

    @BindView(R.id.txtv_title)
    TextView txtvTitle;

    /**
     * Set by onDataLoaded; saveNotificationSettings falls back to the cached profile if it is
     * still null.
     */
    public Profile profile;

    /**
     * Passed to every page-view and error call on this screen.
     */
    public final String[] pageNames = { "create profile", "push notification" };

    @Override
    public final int
    getLayoutId() {

        return 2131558453;
    }

    @Override
    public final int
    getRootViewId() {

        return R.id.activity_notifications_view;
    }

    @Override
    public final void
    onCreate(final Bundle state) {

        super.onCreate(state);

        // This activity receives the result, which onDataLoaded stores in profile.
        requestSent.loadAsync(Profile.class, this);

        final Intent intent = getIntent();
        // Defaults are 5 steps with current index 4. Because setProgress counts from zero, this
        // highlights the fifth dot.
        final int indicatorsSize = intent.getIntExtra("onboarding-steps", 5);
        final int currentIndicator = intent.getIntExtra("onboarding-current-step", 4);

        indicators.setProgress(indicatorsSize, currentIndicator);

        com.bumptech.glide.c_2.s(this, txtvTitle, 2, null);

    }

    @Override
    public final void
    onStart() {

        super.onStart();

        AnalyticsTracker.trackPageView(pageNames);

    }

    @Override
    public final void
    onDataLoaded(final Object data) {

        profile = (Profile)data;

    }

    @Override
    public final void
    onDataMissing() {}

    @Override
    public final void
    onLoadFailed() {

        AnalyticsTracker.trackError(localizedStrings.getLocalizedText(2131952578), pageNames);

    }

    @Override
    public final void
    onSaveFailed() {

        AnalyticsTracker.trackError(localizedStrings.getLocalizedText(2131952578), pageNames);

    }

    @Override
    public final void
    onBeforeComplete() {}

    @Override
    public final void
    navigateNext() {

        // Each call sets the tracker's push type and then sends a page view, so this sends two
        // page views, "benefits" then "nearby".
        trackPushType("benefits");
        trackPushType("nearby");

        final OnboardingNavigator navigator = onboardingNavigator;
        final Intent intent = getIntent();
        // info is null when there is no intent or no such extra.
        final OnboardingInfo info = intent != null ? (OnboardingInfo) intent.getSerializableExtra("onboarding-info-intent") : null;
        // Reads the cached profile from the data store reached through the navigator's context.
        final Profile storedProfile = (Profile) VirginApplication.getComponent((Context) navigator.context).getDataStore().getCached(Profile.class);

        // Without category preferences the user picks favourites before onboarding ends
        if (getClass() == NotificationsActivity.class && !storedProfile.hasCategoryPreferences()) {
            navigator.startStep(this, OnboardingFavouritesActivity.class, info);
            return;
        }

        OnboardingNavigator.finishOnboarding(this);

    }

    @Override
    public final void
    onComplete() {

        trackPushType("benefits");
        trackPushType("nearby");

        // onComplete sends the same two push-type views as navigateNext, then calls proceed().
        proceed();

    }

    @Override
    public final void
    onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 101, the one onSubmit uses, is handled here.
        if (requestCode == 101) {

            // permissions and grantResults are read in parallel by index, and only the
            // POST_NOTIFICATIONS entry matters.
            for (int i = 0; i < permissions.length; i++) {

                final String permission = permissions[i];
                final int grantResult = grantResults[i];

                if (permission.equals(Manifest.permission.POST_NOTIFICATIONS)) {

                    if (grantResult == PackageManager.PERMISSION_GRANTED) {

                        saveNotificationSettings();

                    } else {

                        // On denial the settings are not saved and the step is not completed, so
                        // the user stays on this screen.
                        Toast.makeText(this, "Permission Denied.", Toast.LENGTH_SHORT).show();

                    }

                }

            }

        }

    }

    @Override
    public final void
    onSubmit () {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // notification permission exists from API 33

            // If permission was already granted, no dialog is shown and settings are saved at
            // once.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);

            } else {

                saveNotificationSettings();

            }

        } else {

            // Below API 33, posting notifications needs no runtime grant.
            saveNotificationSettings();

        }

    }

    public final void
    saveNotificationSettings() {

        // Covers a submit that comes before onDataLoaded has delivered the profile.
        if (this.profile == null) { this.profile = (Profile) this.requestSent.getCached(Profile.class); }

        this.profile.notificationsEnabled = true;
        this.profile.pushNearby = true;
        this.profile.pushNew = true;

        this.requestSent.save(profile);
        // The COMPLETE onboarding state is saved together with the profile.
        this.requestSent.save(new Onboarding(Onboarding.State.COMPLETE));

        // Same flag and key as MarketingConsentActivity.onCreate.
        SharedPreferences.Editor editor = getSharedPreferences("marketing-opt-in-shown-this-onboarding", MODE_PRIVATE).edit();
        editor.putBoolean("marketing-opt-in-shown-this-onboarding", true);
        editor.apply();

        VirginApplication.instance.getChannelIdProvider();
        ChannelIdProvider.updateProfile(this.profile);

        // Runs only after both saves have been issued.
        completeStep();
    }

    @Override
    public final void
    onDataMissingFallback() {}

    /**
     * Static, so it depends only on AnalyticsTracker's shared pushType field, which each call
     * overwrites.
     */
    public static void
    trackPushType(final String pushType) {

        // The push type goes out with the page view of the push-notification step.
        AnalyticsTracker.pushType = pushType;
        AnalyticsTracker.trackPageView("push notification");

    }

}
