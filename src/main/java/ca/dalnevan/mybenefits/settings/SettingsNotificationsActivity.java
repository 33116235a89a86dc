/*
 * Shows the push notification settings: two switches, one for new offers and one for nearby
 * offers, seeded from the cached Profile. onCreate binds the views, takes DataCache and
 * ChannelIdProvider from the app component, sets the texts and toolbar, then copies pushNew and
 * pushNearby into the switches and attaches a NotificationsPushToggleListener to each. onPause
 * writes the switch states back into the cached Profile, saves it and passes it to updateProfile,
 * so leaving the screen is what stores the choices.
 */
package ca.dalnevan.mybenefits.settings;

import app.shared.LocalizedStrings;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseActivity;
import listeners.ToolbarClickListener;
import app.shared.AnalyticsTracker;
import app.shared.AppComponent;
import app.shared.DataCache;
import androidx.appcompat.app.AlertDialog;
import app.nearby.DialogActionListener;
import app.channels.ChannelIdProvider;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.views.SettingButton;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

public class SettingsNotificationsActivity extends BaseActivity {

    public static final int DEFAULT_REQUEST_CODE = 0;

    @BindView(R.id.toolbar)
    VirginToolbarExtended toolbar;

    @BindView(R.id.new_offers_headers)
    SettingButton newOffersHeaders;
    @BindView(R.id.new_offers_switch)
    SettingButton newOffersSwitch;

    @BindView(R.id.nearby_offers_headers)
    SettingButton nearbyOffersHeaders;
    @BindView(R.id.nearby_offers_switch)
    SettingButton nearbyOffersSwitch;

    public DataCache dataCache;
    public ChannelIdProvider channelIdProvider;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setup runs before inflation and ButterKnife.bind, and the @BindView fields can be used
        // only after that bind call.
        setup(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        ButterKnife.bind(this);
        AppComponent appComponent = VirginApplication.getComponent(this);
        // Both dependencies are fetched once here, and onPause uses dataCache, so it relies on
        // onCreate having run.
        dataCache = (DataCache) appComponent.dataCacheProvider.get();
        channelIdProvider = (ChannelIdProvider) appComponent.channelIdProviderProvider.get();

        newOffersHeaders.setButtonText(LocalizedStrings.get(R.string.menu_mybenefits_label, "menu_mybenefits_label"));
        newOffersSwitch.setButtonText(LocalizedStrings.get(R.string.settings_pushnoti_benefits_legal, "settings_pushnoti_benefits_legal"));

        nearbyOffersHeaders.setButtonText(LocalizedStrings.get(R.string.menu_nearby_title, "menu_nearby_title"));
        nearbyOffersSwitch.setButtonText(LocalizedStrings.get(R.string.settings_pushnoti_nearby_legal, "settings_pushnoti_nearby_legal"));

        toolbar.setTitle(LocalizedStrings.get("settings_menu_pushnoti_label"));
        toolbar.updateButtonVisibility(false, true);
        toolbar.setActionButton(R.drawable.ic_back);
        toolbar.setActionButtonOnClickListener(new ToolbarClickListener(this, 19));

        Profile profile = dataCache.getCached(Profile.class);
        // With no cached profile the switches keep their layout state and get no change listeners.
        if(profile != null) {
            newOffersSwitch.setSwitch(profile.pushNew);
            nearbyOffersSwitch.setSwitch(profile.pushNearby);
            // The same Profile instance goes to both listeners; 0 marks the new-offers switch and
            // 1 the nearby switch.
            newOffersSwitch.setOnCheckedChangeListener(new NotificationsPushToggleListener(this, profile, 0));
            nearbyOffersSwitch.setOnCheckedChangeListener(new NotificationsPushToggleListener(this, profile, 1));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.trackPageView("settings", "push notification");
    }

    @Override
    public final void onResume() {
        handleResume();
    }

    @Override
    public final void onPause() {
        handlePause();
        // The profile is read from the cache again, so whatever object the cache holds at pause
        // time is the one updated.
        Profile profile = dataCache.getCached(Profile.class);
        if(profile != null) {
            profile.pushNew = newOffersSwitch.isChecked();
            profile.pushNearby = nearbyOffersSwitch.isChecked();
            dataCache.save(profile);
            // The local save comes first, so the cache already holds the new flags when
            // updateProfile runs.
            channelIdProvider.updateProfile(profile);
        }
    }

    public final void showNotificationsDisabledDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_Mybenefits_Dialog);
        String title = VirginApplication.getComponent(this).getSettings().getTranslation("notifications_disabled_title");
        builder.setTitle(title);
        builder.setMessage(VirginApplication.getComponent(this).getSettings().getTranslation("notifications_disabled_text"));
        // The positive button hands off to DialogActionListener with code 2. The negative button
        // has a null listener, so it only closes the dialog.
        builder.setPositiveButton(
            VirginApplication.getComponent(this).getSettings().getTranslation("notifications_disabled_change_cta"),
            new DialogActionListener(this, 2));
        builder.setNegativeButton(VirginApplication.getComponent(this).getSettings().getTranslation("notifications_disabled_cancel_cta"), null);
        builder.create().show();
    }

}
