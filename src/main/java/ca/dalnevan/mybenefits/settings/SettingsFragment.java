/*
 * Fragment form of the settings screen, with an extra biometrics row. onViewCreated binds views,
 * sets translated labels, creates the sign-out dialog and calls loadData, which requests Profile
 * for profileConsumer and Auth for SettingsCallback in mode 1. showPushSettings and setPushEnabled
 * work from the profile field. setPushEnabled runs after a granted notification permission, writes
 * the new-offers flag back, saves it and starts a profile update task. Bus registration follows
 * onResume and onPause, and each resume or activity event calls loadData again.
 */
package ca.dalnevan.mybenefits.settings;

import config.ConfigStore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.views.NewSettingButton;
import ca.dalnevan.mybenefits.views.SettingButton;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.listeners.SettingsCheckListener;
import app.listeners.SettingsFragmentEvents;

import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.BaseFragment;
import app.shared.DataCache;

import app.nearby.DialogActionListener;
import app.offers.ResultConsumer;
import androidx.appcompat.app.AlertDialog;
import app.common.DialogFactory;
import tasks.CacheType;
import api.request.RequestUtils;
import navigation.ActivityEvent;
import auth.AuthEventListener;
import app.events.EventBus;

public class SettingsFragment extends BaseFragment implements AuthEventListener {
    public static final int DEFAULT_VALUE;

    @BindView(R.id.push_new_offers_switch)
    NewSettingButton newOffersSwitch;
    @BindView(R.id.push_nearby_offers_switch)
    NewSettingButton nearbyOffersSwitch;
    @BindView(R.id.aboutVirginButton)
    SettingButton aboutVirginButton;
    @BindView(R.id.rateButton)
    SettingButton rateButton;
    @BindView(R.id.feedbackButton)
    SettingButton feedbackButton;
    @BindView(R.id.privacyButton)
    SettingButton privacyButton;
    @BindView(R.id.tncButton)
    SettingButton tncButton;
    @BindView(R.id.manage_biometrics)
    SettingButton manageBiometrics;
    @BindView(R.id.signOutButton)
    TextView signOutButton;
    @BindView(R.id.toolbar)
    VirginToolbarExtended toolbar;
    public AlertDialog signOutDialog;
    /**
     * A single instance created with the fragment and passed on every loadData call.
     */
    public final ResultConsumer profileConsumer = new ResultConsumer(this, 4);
    public SettingsFragmentEvents fragmentEvents;
    /**
     * Read by setPushEnabled and showPushSettings, which both skip their profile work while this
     * is null.
     */
    public Profile profile;
    public DataCache dataCache;
    /**
     * Start false. settingsSignOut reads both, and signedIn is also sent to the biometrics screen.
     */
    public boolean signedIn = false;
    public boolean hasLocations = false;
    public EventBus eventBus;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The component comes from the application context. ButterKnife.bind runs here again on
        // the view that onCreateView returned.
        Context appContext = getActivity().getApplicationContext();
        AppComponent component = VirginApplication.getComponent(appContext);
        dataCache = component.getDataCache();
        eventBus = component.getEventHub();
        ButterKnife.bind(this, view);
        toolbar.updateButtonVisibility(true, true);
        toolbar.setTitle(getTranslation("menu_settings_label"));
        newOffersSwitch.setButtonText(getLocalizedString(R.string.settings_menu_pushnoti_label, "settings_menu_pushnoti_label"));
        newOffersSwitch.setButtonText2(getLocalizedString(R.string.settings_pushnoti_benefits_legal, "settings_pushnoti_benefits_legal"));
        aboutVirginButton.setButtonText(getLocalizedString(R.string.settings_menu_about_label, "settings_menu_about_label"));
        rateButton.setButtonText(getLocalizedString(R.string.android_rate_on_play_store, "android_rate_on_play_store"));
        feedbackButton.setButtonText(getLocalizedString(R.string.settings_menu_feedback_label, "settings_menu_feedback_label"));
        privacyButton.setButtonText(getLocalizedString(R.string.settings_menu_privacy_label, "settings_menu_privacy_label"));
        tncButton.setButtonText(getLocalizedString(R.string.settings_menu_tc_label, "settings_menu_tc_label"));
        manageBiometrics.setButtonText(getLocalizedString(R.string.settings_menu_biometric, "settings_menu_biometric"));
        fragmentEvents = new SettingsFragmentEvents(this);
        // Built once per view creation and reused on each sign-out tap. DialogActionListener in
        // mode 1 handles its buttons.
        signOutDialog = DialogFactory.createSignOutDialog(getActivity(), new DialogActionListener(this, 1));
        loadData();
        com.bumptech.glide.c_2.s(this.getActivity(), signOutButton, 3, null);
        com.bumptech.glide.c_2.s(this.getActivity(), signOutButton, 3, null);
        com.bumptech.glide.c_2.s(this.getActivity(), signOutButton, 3, null);
        com.bumptech.glide.c_2.s(this.getActivity(), signOutButton, 3, null);
        com.bumptech.glide.c_2.s(this.getActivity(), signOutButton, 3, null);
        // Listener mode 0 goes to the new-offers switch and mode 1 to the nearby switch.
        newOffersSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        nearbyOffersSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
    }

    @Override
    public final void onAuthChanged() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the activity without attaching it, because the fragment
        // manager adds the returned view itself.
        View root = inflater.inflate(R.layout.activity_settings, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.trackPageView("settings");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only unregisters. Unlike the activity, the switch states are not written back to the
        // profile here.
        eventBus.unregister(fragmentEvents);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled. permissions and grantResults are walked by the same
        // index. For POST_NOTIFICATIONS, a result of 0 (granted) enables push and any other result
        // shows a short toast. Other permissions in the same result are ignored.
        if (requestCode == 101) {
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                int result = grantResults[index];
                if (permission.equals("android.permission.POST_NOTIFICATIONS")) {
                    if (result == 0) {
                        setPushEnabled(true);
                    } else {
                        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityEvent(ActivityEvent event) {
        event.toString();
        // Any activity event reloads both Profile and Auth.
        loadData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with onPause. loadData runs on every resume, so values are fetched again after
        // returning from screens opened here.
        eventBus.register(fragmentEvents);
        loadData();
    }

    @OnClick
    public void openAboutVirgin() {
        // Fragment click handlers log only to AnalyticsTracker2, without the Firebase events the
        // activity sends.
        AnalyticsTracker2.trackEvent(getActivity(), "Settings", "Settings Options", "About The App", null, dataCache);
        startActivity(new Intent(getActivity(), VirginInfoActivity.class));
    }

    @OnClick
    public void sendFeedback() {
        AnalyticsTracker2.trackEvent(this.getActivity(), "Settings", "Settings Options", "Send Us Feedback", null, dataCache);
        startActivity(new Intent(getActivity(), HelpAndFeedbackActivity.class));
    }

    @OnClick
    public void settingsPrivacy() {
        AnalyticsTracker2.trackEvent(getActivity(), "Settings", "Settings Options", "Privacy Policy", null, dataCache);
        startActivity(new Intent(getActivity(), TncActivity.class).putExtra("no-flow", true).putExtra("privacy-policy", true));
    }

    @OnClick
    public void settingsSignOut() {
        // Same choice as the activity. The sign-in branch casts the host to HomeTabActivity, so
        // that branch needs the fragment hosted by one.
        if (!hasLocations || signedIn) {
            signOutDialog.show();
        } else {
            ((HomeTabActivity) getActivity()).showTab(ActivityEvent.SETTINGS_SIGN_IN);
        }
    }

    @OnClick
    public void settingsTnC() {
        AnalyticsTracker2.trackEvent(getActivity(), "Settings", "Settings Options", "Terms and Conditions", null, dataCache);
        startActivity(new Intent(getActivity(), TncActivity.class).putExtra("no-flow", true));
    }

    @OnClick
    public void settingsRate() {
        AnalyticsTracker2.trackEvent(getActivity(), "Settings", "Settings Options", "Rate this App", null, dataCache);
        Context context = getActivity();
        String appPackageName = getActivity().getApplicationContext().getPackageName();
        try {
            // Tries the store app first. On ActivityNotFoundException it opens the web listing for
            // the same package name.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Clears stored configuration, navigates back, clears the application cache, then starts the
     * welcome screen. Each step goes through getActivity(), so the fragment must still be attached
     * throughout.
     */
    public static void logout(SettingsFragment fragment) {
        AnalyticsTracker.trackInteraction("logout", "settings");
        ConfigStore.clearAll(fragment.getActivity());
        fragment.navigateBack();
        ((VirginApplication) fragment.getActivity().getApplication()).clearCache();
        // New task that clears the back stack
        fragment.startActivity(new Intent(fragment.getActivity(), WelcomeActivity.class).addFlags(268468224));
    }

    public final void loadData() {
        // The Profile result goes to the shared profileConsumer. Auth goes to a new
        // SettingsCallback in mode 1.
        dataCache.loadAsync(Profile.class, profileConsumer);
        dataCache.loadAsync(Auth.class, new SettingsCallback(this, 1));
    }

    public final void showNearbySwitch() {
        nearbyOffersSwitch.setButtonText(getLocalizedString(R.string.menu_nearby_title, "menu_nearby_title"));
        nearbyOffersSwitch.setButtonText2(getLocalizedString(R.string.settings_pushnoti_nearby_legal, "settings_pushnoti_nearby_legal"));
        nearbyOffersSwitch.setVisibility(View.VISIBLE);
    }

    public final void setPushEnabled(boolean enabled) {
        // The nearby switch is revealed whether push is turned on or off. Both branches set
        // pushType to benefits; only the interaction label differs.
        showNearbySwitch();
        if (enabled) {
            AnalyticsTracker.pushType = "benefits";
            AnalyticsTracker.trackInteraction("push optin", "settings");
        } else {
            AnalyticsTracker.pushType = "benefits";
            AnalyticsTracker.trackInteraction("push optout", "settings");
        }
        // Only pushNew changes; pushNearby is left as it was. For example, setPushEnabled(false)
        // with a loaded profile sets pushNew false, saves it, starts the UPDATE_PROFILE task and
        // passes the profile to the channel provider. With no profile, only the reveal and
        // tracking happen.
        if (profile != null) {
            profile.pushNew = enabled;
            dataCache.save(profile);
            NetworkService.startTask(getActivity(), CacheType.UPDATE_PROFILE);
            VirginApplication.appComponent.getChannelIdProvider().updateProfile(profile);
        }
    }

    /**
     * Static. It copies both flags from the profile field onto the switches and reveals the nearby
     * switch when either flag is true. It does nothing without a profile, and unlike the
     * activity's bindPushSettings it attaches no listeners.
     */
    public static void showPushSettings(SettingsFragment fragment) {
        if (fragment.profile != null) {
            AnalyticsTracker2.trackEvent(fragment.getActivity(), "Settings", "Settings Options", "Push Notifications", null, fragment.dataCache);
            fragment.newOffersSwitch.setSwitch(fragment.profile.pushNew);
            fragment.nearbyOffersSwitch.setSwitch(fragment.profile.pushNearby);
            if (fragment.profile.pushNew || fragment.profile.pushNearby) {
                fragment.showNearbySwitch();
            }
        }
    }

    @OnClick
    public void openManageBiometric() {
        AnalyticsTracker2.trackEvent(getActivity(), "Settings", "Settings Options", "Manage Biometric", null, dataCache);
        // Default parameters are set just before logging, so this event carries them.
        FirebaseAnalytics.getInstance(getActivity()).setDefaultEventParameters(RequestUtils.buildParams(getActivity()));
        FirebaseAnalytics.getInstance(getActivity()).logEvent("and_biometric_settings_manage_biometric", null);
        // Biometrics opens only when a non-empty value is stored under mdn in the private
        // preferences file of the same name. A missing value defaults to the empty string and
        // shows the toast instead. signedIn is passed as the hasSignedIn extra.
        SharedPreferences prefs = getActivity().getSharedPreferences("mdn",
                Context.MODE_PRIVATE);
        String mdnNumber = prefs.getString("mdn", "");
        if (!mdnNumber.equals("")) {
            startActivity(new Intent(getActivity(), ManageBiometricActivity.class).putExtra("hasSignedIn", signedIn));
        } else {
            Toast.makeText(context, "You are not allowed to enable Bio-metric, Please re-login.", Toast.LENGTH_SHORT).show();
        }
    }
}
