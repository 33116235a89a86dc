package ca.dalnevan.mybenefits.welcome;

import receivers.ConfigEventReceiver;

import events.GetConfigSuccessEvent;
import events.MiddleWareErrorEvent;
import events.MaintenanceEvent;
import events.RemoteConnectionErrorEvent;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import broadcast.BroadcastRegistry;
import broadcast.ReceiverRecord;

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

import dialogs.DialogFactory;

import actions.ActivityEvent;

import java.io.IOException;
import java.util.ArrayList;

import app.shared.AnalyticsTracker;
import core.AppComponent;
import app.shared.DataCache;
import core.PageTracker;

import eventbus.Subscribe;

import base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    /**
     * One receiver instance is kept for the activity's life, so onStop can unregister exactly the
     * instance onStart registered.
     */
    public final ConfigEventReceiver receiver = new ConfigEventReceiver(this, 6);
    @BindView(R.id.video) ScalableVideoView video;
    @BindView(R.id.setup_button) TextView setupButton;
    @BindView(R.id.skip_button) TextView skipButton;
    @BindView(R.id.welcome_title) TextView welcomeTitle;
    @BindView(R.id.txtvWifiMessage) TextView txtvWifiMessage;
    public DataCache dataCache;

    /**
     * Starts this screen and then the deep-link activity in a new task, both from the given
     * activity; the second start comes last.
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
        ButterKnife.bind(this);
        c_2.s(this, skipButton, 3, null);
        c_2.s(this, setupButton, 3, null);
        c_2.s(this, welcomeTitle, 2, getString(R.string.welcomeToApp));
        c_2.s(this, txtvWifiMessage, 4, null);
        AppComponent component = VirginApplication.getComponent(this);
        dataCache = component.getDataCache();

        component.getPreferences();

        // The looping video only plays when c_2.i returns false; otherwise the view is hidden and
        // never loaded.
        if (!c_2.i(this)) {
            try {
                video.setRawData(R.raw.night_to_dusk_video);
                video.setLooping(true);
                // Volume is set to zero after prepare, so the background video stays silent while
                // it loops.
                video.prepare(null);
                video.setVolume(0, 0);
                video.start();
            } catch (IOException ignored) {
            }
        } else {
            video.setVisibility(View.INVISIBLE);
        }

        if (shouldShowLoading())
            showLoading(false);

        // The config request is flagged as coming from the welcome screen; its result comes back
        // through the receiver registered in onStart.
        startService(new Intent(this, NetworkService.class).putExtra("task-type", "GET_CONFIG")
                .putExtra("EXTRA_GET_CONFIG_WELCOME", true));
    }

    @Override public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setFormattedText(setupButton, "onboard_button");
        try {
            // When the Play services security provider can be repaired, the user sees a repair
            // dialog; when it is unavailable, the screen carries on without it.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, e.getConnectionStatusCode(), 0).show();
        } catch (GooglePlayServicesNotAvailableException e) {

        }
        Bundle bundle = getIntent().getBundleExtra("should-upgrade");
        // The store opens only when the "should-upgrade" bundle is present and holds true under
        // the same key.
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

    /**
     * Skipping logs the analytics event before leaving for home, so the event is recorded even
     * though this screen goes away.
     */
    @OnClick(R.id.skip_button) public void onSkipButtonClick() {
        AnalyticsTracker.trackEvent(this, "Welcome", "Onboarding", "Hook me UP", null, dataCache);
        skipToHome();
    }

    @OnClick(R.id.setup_button) public void onSetupButtonClick() {
        AnalyticsTracker.trackEvent(this, "Welcome", "Onboarding", "Take A Tour", null, dataCache);
        completeOnboarding(ActivityEvent.WELCOME_BUTTON);

    }

    /**
     * Every activity event, whatever its kind, leads to the home tabs.
     */
    @Override public final void onActivityEvent(ActivityEvent event) {
        HomeTabActivity.startHome(this);
    }

    @Override public final void onEmptyState() {

    }

    @Subscribe public void onGetConfigSuccess(GetConfigSuccessEvent e) {
        localizedStrings.getBool("vm_ma_distributel_turn_on_off_flag");
    }

    /**
     * Middleware, connection and maintenance failures all open the same error dialog, keyed by
     * status code.
     */
    @Subscribe public void onMiddlewareFailure(MiddleWareErrorEvent e) {
        DialogFactory.showErrorDialog(this, e.statusCode);
    }

    @Subscribe public void onRemoteConnectionIssue(RemoteConnectionErrorEvent e) {
        DialogFactory.showErrorDialog(this, e.statusCode);
    }

    @Subscribe public void onUnderMaintenance(MaintenanceEvent e) {
        DialogFactory.showErrorDialog(this, e.statusCode);
    }

    @Override
    public final void onToggleStates(boolean[] states) {

    }

    @Override public final void onStart() {
        super.onStart();
        // Register the config receiver for local broadcasts of the config task.
        IntentFilter filter = new IntentFilter("ACTION_GET_CONFIG_TASK_EVENT");
        BroadcastRegistry registry = BroadcastRegistry.getInstance(this);
        ConfigEventReceiver eventReceiver = receiver;
        // Registration and unregistration lock the same receivers map, so the per-receiver and
        // per-action lists always change together for any thread that also holds this lock.
        synchronized (registry.receivers) {
            ReceiverRecord record = new ReceiverRecord(filter, eventReceiver);
            ArrayList records = (ArrayList) registry.receivers.get(eventReceiver);
            if (records == null) {
                records = new ArrayList<>(1);
                registry.receivers.put(eventReceiver, records);
            }
            records.add(record);
            // Every action in the filter gets its own entry pointing at the same record; this
            // filter has one action, so one list gains one record.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList actionRecords = (ArrayList) registry.actions.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    registry.actions.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
        PageTracker.trackPageView("welcome");
    }

    @Override public final void onStop() {
        super.onStop();
        // Unregister the config receiver and mark its records as dead.
        BroadcastRegistry registry = BroadcastRegistry.getInstance(this);
        ConfigEventReceiver eventReceiver = receiver;
        synchronized (registry.receivers) {
            // Removing the receiver's entry first means a second onStop without an onStart finds
            // null and does nothing.
            ArrayList records = (ArrayList) registry.receivers.remove(eventReceiver);
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    ReceiverRecord record = (ReceiverRecord) records.get(i);
                    // The record is flagged dead as well as removed, so a delivery that already
                    // picked it up can tell it no longer applies.
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList actionRecords = (ArrayList) registry.actions.get(action);
                        if (actionRecords != null) {
                            // Walking backwards keeps the indexes of records not yet visited valid
                            // while remove(k) shifts later ones down.
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                ReceiverRecord actionRecord = (ReceiverRecord) actionRecords.get(k);
                                // Only records belonging to this receiver are dropped; other
                                // receivers listening for the same action stay registered.
                                if (actionRecord.receiver == eventReceiver) {
                                    actionRecord.dead = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // An action with no listeners left is removed from the map instead of
                            // keeping an empty list.
                            if (actionRecords.size() <= 0) {
                                registry.actions.remove(action);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
