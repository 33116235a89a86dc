/*
 * Builds the settings screen as a home-style activity. initContent takes the data cache, event bus
 * and channel provider from the app component, labels the toolbar and rows with translated text,
 * binds the push switches from the cached Profile and requests Auth through SettingsCallback. Row
 * taps log analytics and open the info, feedback, policy, terms or store screens. Push choices
 * stay only in the switches until onPause writes them into the cached Profile, saves it and passes
 * it to the channel provider. onResume and onPause use fields that initContent assigns.
 */
package ca.dalnevan.mybenefits.settings;

import config.ConfigStore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.BaseHomeActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.views.NewSettingButton;
import ca.dalnevan.mybenefits.views.SettingButton;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.listeners.SettingsClickListener;
import app.listeners.SettingsEvents;

import util.AnalyticsBundles;
import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.DataCache;

import listeners.ToolbarClickListener;
import app.common.DialogFactory;
import androidx.appcompat.app.AlertDialog;
import app.events.EventBus;
import app.channels.ChannelIdProvider;
import navigation.ActivityEvent;
import api.request.RequestUtils;

public class SettingsActivity extends BaseHomeActivity {
    public static final int DEFAULT_VALUE;
    @BindView(R.id.push_switch_new)
    NewSettingButton newOffersSwitch;
    @BindView(R.id.push_switch_nearby)
    NewSettingButton nearbyOffersSwitch;
    @BindView(R.id.settings_about_virgin)
    SettingButton aboutVirginButton;
    @BindView(R.id.settings_rate)
    SettingButton rateButton;
    @BindView(R.id.settings_feedback)
    SettingButton feedbackButton;
    @BindView(R.id.settings_privacy)
    SettingButton privacyButton;
    @BindView(R.id.settings_tnc)
    SettingButton tncButton;
    @BindView(R.id.settings_sign_out)
    TextView signOutButton;
    @BindView(R.id.toolbar)
    VirginToolbarExtended toolbar;

    /**
     * Both start false and are read only by settingsSignOut, where they choose between the
     * sign-out dialog and the sign-in tab.
     */
    public boolean signedIn = false;
    public boolean hasLocations = false;
    public EventBus eventBus;
    public DataCache dataCache;
    public FirebaseAnalytics firebaseAnalytics;
    public SettingsEvents settingsEvents;
    public ChannelIdProvider channelIdProvider;
    /**
     * Built once in initContent and reused on every sign-out tap.
     */
    public AlertDialog signOutDialog;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final void initContent() {
        // These dependencies are stored in fields because onPause, onResume and the click handlers
        // reuse them after initContent returns.
        AppComponent component = VirginApplication.getComponent(this);
        dataCache = (DataCache) component.dataCacheProvider.get();
        eventBus = (EventBus) component.eventBusProvider.get();
        channelIdProvider = (ChannelIdProvider) component.channelIdProvider.get();
        toolbar.updateButtonVisibility(false, true);
        toolbar.setTitle(translations.getTranslation("menu_settings_label"));
        toolbar.setActionButton(R.drawable.ic_list);
        toolbar.setActionButtonContentDesc(getString(R.string.a11y_open_navigation_menu));
        toolbar.setActionButtonOnClickListener(new ToolbarClickListener(this, 18));
        newOffersSwitch.setButtonText(translations.getTranslationOrResource(R.string.settings_menu_pushnoti_label, "settings_menu_pushnoti_label"));
        newOffersSwitch.setButtonText2(translations.getTranslationOrResource(R.string.settings_pushnoti_benefits_legal, "settings_pushnoti_benefits_legal"));
        aboutVirginButton.setButtonText(translations.getTranslationOrResource(R.string.settings_menu_about_label, "settings_menu_about_label"));
        rateButton.setButtonText(translations.getTranslationOrResource(R.string.android_rate_on_play_store, "android_rate_on_play_store"));
        feedbackButton.setButtonText(translations.getTranslationOrResource(R.string.settings_menu_feedback_label, "settings_menu_feedback_label"));
        privacyButton.setButtonText(translations.getTranslationOrResource(R.string.settings_menu_privacy_label, "settings_menu_privacy_label"));
        tncButton.setButtonText(translations.getTranslationOrResource(R.string.settings_menu_tc_label, "settings_menu_tc_label"));
        // Push switches are bound before settingsEvents and the dialog exist; bindPushSettings
        // reads only the cache.
        bindPushSettings();
        settingsEvents = new SettingsEvents(this);
        signOutDialog = DialogFactory.createSignOutDialog(this, new SettingsClickListener(this, 0));
        com.bumptech.glide.c_2.s(this, signOutButton, 1, null);
        // The Auth result goes to SettingsCallback in mode 0, the same handler used by onResume
        // and onActivityEvent.
        dataCache.loadAsync(Auth.class, new SettingsCallback(this, 0));
    }

    public final void bindPushSettings() {
        // Uses only what is already cached. With no cached Profile the method does nothing, so the
        // switches keep their layout state and get no change listeners.
        Profile profile = (Profile) dataCache.getCached(Profile.class);
        if (profile != null) {
            AnalyticsTracker2.trackEvent(this, "Settings", "Settings Options", "Push Notifications", null, dataCache);
            // The initial values are put in place before any change listener is attached below.
            newOffersSwitch.setSwitch(profile.pushNew);
            nearbyOffersSwitch.setSwitch(profile.pushNearby);
            // The nearby switch is revealed when either flag is on. For example, pushNew false and
            // pushNearby true still shows it.
            if (profile.pushNew || profile.pushNearby) {
                showNearbySwitch();
            }
            // Both listeners share this one Profile instance. The last argument differs per
            // switch: 0 for the new-offers switch and 1 for the nearby switch.
            newOffersSwitch.setOnCheckedChangeListener(new SettingsPushToggleListener(this, profile, 0));
            nearbyOffersSwitch.setOnCheckedChangeListener(new SettingsPushToggleListener(this, profile, 1));
        }
    }

    public final void showNearbySwitch() {
        nearbyOffersSwitch.setButtonText(translations.getTranslationOrResource(R.string.menu_nearby_title, "menu_nearby_title"));
        nearbyOffersSwitch.setButtonText2(translations.getTranslationOrResource(R.string.settings_pushnoti_nearby_legal, "settings_pushnoti_nearby_legal"));
        nearbyOffersSwitch.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new dialog on each call from four translated strings. The positive button uses
     * SettingsClickListener in mode 1. The negative button has no listener, so it only closes the
     * dialog.
     */
    public final void showNotificationsDisabledDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, 2132018296);
        String title = VirginApplication.getComponent(this).getTranslations().getTranslation("notifications_disabled_title");
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(VirginApplication.getComponent(this).getTranslations().getTranslation("notifications_disabled_text"));
        dialogBuilder.setPositiveButton(VirginApplication.getComponent(this).getTranslations().getTranslation("notifications_disabled_change_cta"), new SettingsClickListener(this, 1));
        dialogBuilder.setNegativeButton(VirginApplication.getComponent(this).getTranslations().getTranslation("notifications_disabled_cancel_cta"), null);
        dialogBuilder.create().show();
    }

    @Override
    public final void onActivityEvent(ActivityEvent event) {
        event.toString();
        // Any activity event reloads Auth through the same callback as initContent and onResume.
        dataCache.loadAsync(Auth.class, new SettingsCallback(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Default parameters are set once here, so the later logEvent calls from the click
        // handlers carry them.
        firebaseAnalytics.setDefaultEventParameters(RequestUtils.buildParams(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so settingsEvents gets bus events only between
        // resume and pause.
        eventBus.unregister(settingsEvents);
        // The switches are the source of truth here: their states overwrite the cached Profile,
        // which is then saved and handed to the channel provider. With no cached Profile, switch
        // changes are not written back.
        Profile profile = (Profile) dataCache.getCached(Profile.class);
        if (profile != null) {
            profile.pushNew = newOffersSwitch.isSwitchChecked();
            profile.pushNearby = nearbyOffersSwitch.isSwitchChecked();
            dataCache.save(profile);
            channelIdProvider.updateProfile(profile);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        eventBus.register(settingsEvents);
        // Auth is requested on every resume, not only in initContent, so the callback runs again
        // after returning from any screen opened here.
        dataCache.loadAsync(Auth.class, new SettingsCallback(this, 0));
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.trackPageView("settings");
    }

    @OnClick
    public void openAboutVirgin() {
        // Each navigation handler logs twice before starting its screen: once to
        // AnalyticsTracker2, and once to Firebase with a clicked_on value equal to the event name.
        AnalyticsTracker2.trackEvent(this, "Settings", "Settings Options", "About The App", null, dataCache);
        Bundle params = AnalyticsBundles.bundleOf("clicked_on", "settings_about_my_benefits");
        firebaseAnalytics.logEvent("settings_about_my_benefits", params);
        startActivity(new Intent(this, VirginInfoActivity.class));
    }

    @OnClick
    public void sendFeedback() {
        AnalyticsTracker2.trackEvent(this, "Settings", "Settings Options", "Send Us Feedback", null, dataCache);
        Bundle params = AnalyticsBundles.bundleOf("clicked_on", "settings_help_and_feedback");
        firebaseAnalytics.logEvent("settings_help_and_feedback", params);
        startActivity(new Intent(this, HelpAndFeedbackActivity.class));
    }

    @OnClick
    public void settingsPrivacy() {
        AnalyticsTracker2.trackEvent(this, "Settings", "Settings Options", "Privacy Policy", null, dataCache);
        Bundle params = AnalyticsBundles.bundleOf("clicked_on", "settings_privacy_policy");
        firebaseAnalytics.logEvent("settings_privacy_policy", params);
        // Opens the same TncActivity as settingsTnC. The privacy-policy extra is the only
        // difference between the two intents.
        startActivity(new Intent(this, TncActivity.class).putExtra("no-flow", true).putExtra("privacy-policy", true));
    }

    @OnClick
    public void settingsSignOut() {
        // The logged event name depends on isSignedIn(), but the action taken below depends on the
        // signedIn and hasLocations fields.
        Bundle params = new Bundle();
        if (isSignedIn()) {
            params.putString("clicked_on", "settings_sign_out");
            firebaseAnalytics.logEvent("settings_sign_out", params);
        } else {
            params.putString("clicked_on", "settings_sign_in");
            firebaseAnalytics.logEvent("settings_sign_in", params);
        }
        // When hasLocations is false, the dialog always shows. When hasLocations is true and
        // signedIn is false, the sign-in tab opens instead. When both are true, the dialog shows.
        if (!hasLocations || signedIn) {
            signOutDialog.show();
        } else {
            showTab(ActivityEvent.SETTINGS_SIGN_IN);
        }
    }

    @OnClick
    public void settingsTnC() {
        AnalyticsTracker2.trackEvent(this, "Settings", "Settings Options", "Terms and Conditions", null, dataCache);
        Bundle params = AnalyticsBundles.bundleOf("clicked_on", "settings_terms_and_conditions");
        firebaseAnalytics.logEvent("settings_terms_and_conditions", params);
        startActivity(new Intent(this, TncActivity.class).putExtra("no-flow", true));
    }

    @OnClick
    public void settingsRate() {
        AnalyticsTracker2.trackEvent(this, "Settings", "Settings Options", "Rate this App", null, dataCache);
        String appPackageName = getApplicationContext().getPackageName();
        try {
            // The Play Store app is tried first with a market: URI. If no activity handles it,
            // ActivityNotFoundException leads to the web listing for the same package name.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Static and takes the activity explicitly. Stored configuration and user data are cleared and
     * loading is dismissed before the welcome screen starts.
     */
    public static void logout(SettingsActivity activity) {
        AnalyticsTracker.trackInteraction("logout", "settings");
        ConfigStore.clearAll(activity);
        activity.dismissLoading();
        activity.resetUserData();
        // New task that clears the back stack
        activity.startActivity(new Intent(activity, WelcomeActivity.class).addFlags(268468224));
    }
}
