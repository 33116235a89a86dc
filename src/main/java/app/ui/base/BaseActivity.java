package app.ui.base;

import A8.C_2;

import cards.CardRepository;

import S.D0_2;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.emoji2.text.c_2;
import androidx.fragment.app.T_2;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.base.BoundService;
import ca.dalnevan.mybenefits.discover.ExpirationAlarmReceiver;
import ca.dalnevan.mybenefits.models.PartnerLocationList;
import ca.dalnevan.mybenefits.views.LoadingOverlayDialog;

import com.urbanairship.UAirship;

import adapters.ViewHolder;

import g.h;

import java.util.Set;

import listeners.TncScrollListener;

import analytics.AnalyticsTracker;

import location.GeolocationHelper;

import permissions.PermissionHost;

import app.shared.FavouritesAdapter;
import app.shared.AppComponent;
import app.shared.LocalizedStrings;
import app.shared.ServiceHostConnection;
import app.shared.SessionEventHandler;

import events.EventBus;

public abstract class BaseActivity extends h implements PermissionHost {
    public final ServiceHostConnection serviceConnection = new ServiceHostConnection(this);
    public final TncScrollListener mainHandler = new TncScrollListener(this, new T_2(4));
    public AnalyticsTracker analytics;
    public boolean paused = false;
    public boolean biometricAvailable;
    public c_2 initializer;
    public LoadingOverlayDialog loadingDialog;
    public EventBus locationHelper;
    public SessionEventHandler locationCallback;
    public TncScrollListener dialogController;
    public LocalizedStrings textFormatter;
    public boolean isBound;

    /**
     * Clears the cached data, the location and rating answers and the push tags, then cancels the
     * expiration alarm.
     */
    public final void resetUserData() {
        ((VirginApplication) getApplication()).clearCache();
        SharedPreferences.Editor locationEditor = getSharedPreferences("has-agreed-location-preference-key", 0).edit();
        locationEditor.remove("has-agreed-location-preference-key");
        locationEditor.apply();
        SharedPreferences.Editor ratingEditor = getSharedPreferences("ASK_USER_RATING", 0).edit();
        ratingEditor.remove("ASK_USER_RATING");
        ratingEditor.apply();
        VirginApplication.getComponent(this).getUserSession().getClass();
        Set tags = UAirship.h().i.n();
        // The set is cleared and then stored back, which removes every tag from the channel.
        tags.clear();
        UAirship.h().i.p(tags);

        AppComponent component = VirginApplication.getComponent(this);
        CardRepository cardRepository = (CardRepository) component.cardRepository.get();
        // The request code 2348 and the same receiver Intent must match the scheduling call, or
        // cancel finds no alarm.
        cardRepository.alarmManager.cancel(PendingIntent.getBroadcast(cardRepository.context, 2348, new Intent(cardRepository.context, ExpirationAlarmReceiver.class), 67108864));
    }

    public final void dismissLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing && this.loadingDialog.isAdded()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Both the biometric permission and a zero status from the manager are required.
     */
    public final boolean hasBiometricAccess() {
        // Throws NullPointerException if called before setup has assigned initializer.
        this.initializer.getClass();
        C_2 biometricManager = new C_2(new D2.c_2(this));

        return F.h.checkSelfPermission(this, "android.permission.USE_BIOMETRIC") == 0 && biometricManager.h() == 0;
    }

    public final boolean shouldShowLoading() {
        // Showing is refused while paused or while the dialog is already showing or added, so the
        // fragment is never added twice.
        return !this.paused && this.loadingDialog != null && !this.loadingDialog.isShowing && !this.loadingDialog.isAdded();
    }

    public final void setup(Bundle savedInstanceState) {
        // The splash screen must be installed before super.onCreate for it to take effect.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            eligibilityResponse.CategoryAdapter splashScreen = new eligibilityResponse.CategoryAdapter(this);
            splashScreen.install();
        } else {
            ViewHolder splashScreen = new ViewHolder(this, 9);
            splashScreen.install();
        }

        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        int colorPrimaryDark = this.getResources().getColor(2131099678, this.getTheme());
        window.setStatusBarColor(colorPrimaryDark);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            D0_2.q(window.getDecorView().getWindowInsetsController());
        }

        // Components come from the application graph, so the application must be ready before this
        // runs.
        this.dialogController = new TncScrollListener(18, false);
        this.dialogController.owner = this;

        this.loadingDialog = new LoadingOverlayDialog(0);
        this.loadingDialog.setStyle(2, 2132018169);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AppComponent component = VirginApplication.getComponent(this);
        this.locationHelper = component.getPreferences();
        this.textFormatter = component.getSettings();
        this.analytics = (AnalyticsTracker) component.analytics.get();

        GeolocationHelper geolocationHelper = (GeolocationHelper) component.geolocationHelper.get();
        geolocationHelper.registry.register(PartnerLocationList.class, geolocationHelper);

        // Request updates when location is permitted or agreed to and GPS is enabled
        if ((F.h.checkSelfPermission(geolocationHelper.context, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
                2 == geolocationHelper.context.getSharedPreferences("has-agreed-location-preference-key", 0).getInt("has-agreed-location-preference-key", 1)) &&
                        geolocationHelper.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            geolocationHelper.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 1.0f, geolocationHelper);
        }

        getApplication().registerActivityLifecycleCallbacks(new FavouritesAdapter(this));
        this.initializer = new c_2(22);
    }

    public final void pause() {
        super.onPause();

        // The paused flag must be set before dismissing, so showLoadingIfNeeded cannot reshow the
        // dialog during pause.
        this.paused = true;
        this.dismissLoading();
        // Unregisters the callback made in resume; each resume makes a new one.
        this.locationHelper.unregister(this.locationCallback);
        this.analytics.getClass();
    }

    public final void resume() {
        super.onResume();

        this.biometricAvailable = this.hasBiometricAccess();
        this.paused = false;
        this.locationCallback = new SessionEventHandler(this);
        this.locationHelper.register(this.locationCallback);
        this.analytics.getClass();
    }

    @Override
    public void onToggleStates(boolean[] states) {
    }

    public final void setFormattedText(TextView textView, String text) {
        String textToSet = this.textFormatter.getTranslationOrDefault(text, textView.getText().toString());
        textView.setText(textToSet);
    }

    public final void showLoadingIfNeeded() {
        if(this.shouldShowLoading()) {
            this.showLoading(true);
        }
    }

    public final void showLoading(boolean cancelable) {
        this.loadingDialog.setCancelable(cancelable);
        this.loadingDialog.show(getFragmentManager(), "LoadingOverlayDialog");
        // The flag is set by hand because show commits asynchronously, and isAdded may still be
        // false here.
        this.loadingDialog.isShowing = true;
    }

    @Override
    public final boolean hasPermission(String permission) {
        return F.h.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void requestAppPermissions(String[] permissions, int requestCode) {
        E.g_2.a(this, permissions, requestCode);
    }

    @Override
    public final boolean shouldShowRationale(String rationale) {
        return E.g_2.b(this, rationale);
    }

    @Override
    public void onPause() {
        this.pause();
    }

    @Override
    public void onResume() {
        this.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // isBound is set elsewhere, so onStop only unbinds once the connection has reported in.
        this.bindService(new Intent(this, BoundService.class), this.serviceConnection, 1);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.isBound) {
            this.unbindService(this.serviceConnection);
            this.isBound = false;
        }
    }

    @Override
    public void onLocationUnavailable() {

    }
}
