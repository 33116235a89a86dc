/*
 * Welcome screen shown before onboarding: it plays a muted, looping background video when c_2.i
 * returns false, and hides the video otherwise. onCreate shows a loading overlay and starts a
 * GET_CONFIG task in NetworkService. The receiver registered between onStart and onStop delivers
 * its completion, and onMessageReceived removes the overlay. Bus events for middleware,
 * remote-connection and maintenance errors open an error dialog for their status code. Skip goes
 * straight to home, setup completes onboarding, and any activity event opens the home tabs.
 */
package ca.dalnevan.mybenefits.welcome;

import app.bratadex.receiver.MultiEventReceiver;

import events.GetConfigSuccessEvent;
import events.MiddleWareErrorEvent;
import events.MaintenanceEvent;
import events.RemoteConnectionErrorEvent;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.AboutActivity;
import ca.dalnevan.mybenefits.DeepLinkLaunchActivity;
import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.bumptech.glide.c_2;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.yqritc.scalablevideoview.ScalableVideoView;

import app.common.DialogFactory;

import navigation.ActivityEvent;

import java.io.IOException;

import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.DataCache;

import com.squareup.otto.Subscribe;

import app.ui.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    /**
     * Built with this activity and the argument 6. It is registered for the config broadcast only
     * while the activity is started.
     */
    public final MultiEventReceiver receiver = new MultiEventReceiver(this, 6);
    @BindView(R.id.video) ScalableVideoView video;
    @BindView(R.id.setup_button) TextView setupButton;
    @BindView(R.id.skip_button) TextView skipButton;
    @BindView(R.id.welcome_title) TextView welcomeTitle;
    @BindView(R.id.txtvWifiMessage) TextView txtvWifiMessage;
    public DataCache dataCache;

    /**
     * Starts this activity and then DeepLinkLaunchActivity as a new-task ACTION_VIEW intent, both
     * from the caller, so the deep-link activity is launched second.
     */
    public static void launch(AboutActivity act) {
        Intent i = new Intent(act, WelcomeActivity.class);
        act.startActivity(i);
        Intent intent = new Intent(act, DeepLinkLaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        act.startActivity(intent);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.data, getTheme()));
        setContentView(R.layout.activity_welcome);
        // Must follow setContentView so that the bound views exist for the c_2.s calls below.
        ButterKnife.bind(this);
        c_2.s(this, skipButton, 3, null);
        c_2.s(this, setupButton, 3, null);
        c_2.s(this, welcomeTitle, 2, getString(R.string.welcomeToApp));
        c_2.s(this, txtvWifiMessage, 4, null);
        AppComponent component = VirginApplication.getComponent(this);
        dataCache = component.getDataCache();

        component.getPreferences();

        // If loading the raw video throws IOException, the error is ignored and the video stays
        // unstarted. INVISIBLE rather than GONE keeps the video's space in the layout.
        if (!c_2.i(this)) {
            try {
                video.setRawData(R.raw.night_to_dusk_video);
                video.setLooping(true);
                video.prepare(null);
                video.setVolume(0, 0);
                video.start();
            } catch (IOException ignored) {
            }
        } else {
            video.setVisibility(View.INVISIBLE);
        }

        // showLoading is called with false, and only when shouldShowLoading allows it.
        if (shouldShowLoading())
            showLoading(false);

        // The loading overlay shown above stays up until the config task reports back through the
        // receiver.
        startService(new Intent(this, NetworkService.class).putExtra("task-type", "GET_CONFIG")
                .putExtra("EXTRA_GET_CONFIG_WELCOME", true));
    }

    @Override public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setFormattedText(setupButton, "onboard_button");
        try {
            // Updates the security provider through Google Play services. A repairable failure
            // shows Play services' own error dialog with request code 0, and an unavailable one is
            // ignored so the screen still opens.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, e.getConnectionStatusCode(), 0).show();
        } catch (GooglePlayServicesNotAvailableException e) {

        }
        // The upgrade flag is read from a nested bundle extra stored under the same key, not from
        // a top-level boolean extra.
        Bundle bundle = getIntent().getBundleExtra("should-upgrade");
        if (bundle != null && bundle.getBoolean("should-upgrade", false)) {
            VirginApplication.openPlayStore(this);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3: {
                if (grantResults.length == 1) {
                    int result = grantResults[0];
                }
            }
            break;
        }
    }

    @Override public final void onLocationUnavailable() {
    }

    @OnClick(R.id.skip_button) public void onSkipButtonClick() {
        // Tracked with the label "Hook me UP" and then sent straight to home, skipping the tour.
        AnalyticsTracker2.trackEvent(this, "Welcome", "Onboarding", "Hook me UP", null, dataCache);
        skipToHome();
    }

    @OnClick(R.id.setup_button) public void onSetupButtonClick() {
        AnalyticsTracker2.trackEvent(this, "Welcome", "Onboarding", "Take A Tour", null, dataCache);
        // Tracked with the label "Take A Tour" and completed with WELCOME_BUTTON as the event.
        completeOnboarding(ActivityEvent.WELCOME_BUTTON);

    }

    @Override public final void onActivityEvent(ActivityEvent event) {
        // Ignores the event's value and opens the home tabs for every event.
        HomeTabActivity.startHome(this);
    }

    @Override public final void onEmptyState() {

    }

    @Subscribe public void onGetConfigSuccess(GetConfigSuccessEvent e) {
        localizedStrings.getBool("vm_ma_distributel_turn_on_off_flag");
    }

    @Subscribe public void onMiddlewareFailure(MiddleWareErrorEvent e) {
        // This handler and the two after it each show the error dialog chosen for the event's
        // status code.
        DialogFactory.showErrorForCode(this, e.statusCode);
    }

    @Subscribe public void onRemoteConnectionIssue(RemoteConnectionErrorEvent e) {
        DialogFactory.showErrorForCode(this, e.statusCode);
    }

    @Subscribe public void onUnderMaintenance(MaintenanceEvent e) {
        DialogFactory.showErrorForCode(this, e.statusCode);
    }

    @Override
    public final void onToggleStates(boolean[] states) {

    }

    @Override public final void onStart() {
        super.onStart();
        // Register the config receiver for local broadcasts of the config task.
        IntentFilter filter = new IntentFilter("ACTION_GET_CONFIG_TASK_EVENT");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        // The config and error events of the bus reach the @Subscribe methods above while started.
        locationHelper.register(this);
        AnalyticsTracker.trackPageView("welcome");
    }

    @Override public final void onStop() {
        super.onStop();
        // Unregister the config receiver; a second onStop without an onStart does nothing.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Mirrors the registration in onStart so location updates stop while the activity is
        // stopped.
        locationHelper.unregister(this);
    }

    /**
     * The config task has finished, so the loading overlay shown in onCreate goes away.
     */
    public final void onMessageReceived() {
        dismissLoading();
    }
}
