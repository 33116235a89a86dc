/*
 * Base class for the app's screens. It wires up shared services when the activity is created,
 * tracks whether the screen is paused, manages a single loading overlay, binds a service between
 * onStart and onStop, and sends sign-in through an onboarding flow that hands its triggering event
 * back through onNewIntent. onCreate, onResume and onPause delegate to the final setup, resume and
 * pause methods, so a subclass keeps the base work by calling super or handleResume/handlePause.
 * resume registers a fresh SessionEventHandler with the event bus held in locationHelper, and
 * pause unregisters that same instance. The PermissionHost methods go straight to the platform
 * compat helpers.
 */
package app.ui.base;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.base.BoundService;
import ca.dalnevan.mybenefits.discover.ExpirationAlarmReceiver;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.OnboardingInfo;
import ca.dalnevan.mybenefits.models.PartnerLocationList;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;
import ca.dalnevan.mybenefits.views.LoadingOverlayDialog;

import com.urbanairship.UAirship;

import java.util.Set;

import listeners.TncScrollListener;

import app.channels.ChannelIdProvider;
import app.offers.ServiceContainer;

import location.GeolocationHelper;

import navigation.ActivityEvent;
import navigation.OnboardingNavigator;

import permissions.PermissionHost;

import app.shared.FavouritesAdapter;
import app.shared.AppComponent;
import app.shared.LocalizedStrings;
import app.shared.ServiceHostConnection;
import app.shared.SessionEventHandler;

import app.events.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements PermissionHost {
    public final ServiceHostConnection serviceConnection = new ServiceHostConnection(this);
    public final TncScrollListener mainHandler = new TncScrollListener(this, null);
    public ChannelIdProvider analytics;
    /**
     * Set in pause and cleared in resume; shouldShowLoading refuses to show the overlay while it
     * is true.
     */
    public boolean paused = false;
    /**
     * Recomputed on every resume, so permission or capability changes made while the screen was in
     * the background are picked up.
     */
    public boolean biometricAvailable;
    /**
     * Created at the end of setup; hasBiometricAccess reads it.
     */
    public BiometricManager initializer;
    public LoadingOverlayDialog loadingDialog;
    public EventBus locationHelper;
    public SessionEventHandler locationCallback;
    public TncScrollListener dialogController;
    public LocalizedStrings textFormatter;
    // The same strings under the other names subclasses read them by.
    public LocalizedStrings localizedStrings;
    public LocalizedStrings contentStrings;
    public LocalizedStrings translations;
    public OnboardingNavigator onboardingNavigator;
    /**
     * onStop unbinds only while this is true and then clears it; this class never sets it to true
     * itself.
     */
    public boolean isBound;

    /**
     * Wipes per-user local state: the application cache, two preference flags, the tag set read
     * through UAirship and the pending expiration alarm.
     */
    public final void resetUserData() {
        ((VirginApplication) getApplication()).clearCache();
        // Each flag lives in its own preferences file named after its key, so both the file name
        // and the key must match for remove to take effect; apply writes in the background.
        SharedPreferences.Editor locationEditor = getSharedPreferences("has-agreed-location-preference-key", 0).edit();
        locationEditor.remove("has-agreed-location-preference-key");
        locationEditor.apply();
        SharedPreferences.Editor ratingEditor = getSharedPreferences("ASK_USER_RATING", 0).edit();
        ratingEditor.remove("ASK_USER_RATING");
        ratingEditor.apply();
        // getClass here only forces a NullPointerException if no component is available.
        VirginApplication.getComponent(this).getClass();
        Set tags = UAirship.h().i.n();
        tags.clear();
        UAirship.h().i.p(tags);

        AppComponent component = VirginApplication.getComponent(this);
        ServiceContainer cardRepository = (ServiceContainer) component.cardRepository.get();
        // AlarmManager.cancel removes only an alarm whose PendingIntent matches this one, so the
        // request code 2348, the receiver class and the context must agree with wherever the alarm
        // was scheduled.
        cardRepository.alarmManager.cancel(PendingIntent.getBroadcast(cardRepository.context, 2348, new Intent(cardRepository.context, ExpirationAlarmReceiver.class), 67108864));
    }

    /**
     * The showing flag is kept by hand rather than read from the dialog, so it has to be cleared
     * here for shouldShowLoading to allow the next show; does nothing when the dialog was never
     * created or is already hidden.
     */
    public final void dismissLoading() {
        if (this.loadingDialog != null && this.loadingDialog.showing) {
            this.loadingDialog.dismiss();
            this.loadingDialog.showing = false;
        }
    }

    /**
     * True only when USE_BIOMETRIC is granted (0 is PackageManager.PERMISSION_GRANTED) and
     * canAuthenticate returns 0; initializer must already be set by setup, or getClass throws
     * NullPointerException.
     */
    public final boolean hasBiometricAccess() {
        this.initializer.getClass();
        BiometricManager biometricManager = this.initializer;

        return ContextCompat.checkSelfPermission(this, "android.permission.USE_BIOMETRIC") == 0 && biometricManager.canAuthenticate() == 0;
    }

    /**
     * Blocks showing while paused and blocks adding the same dialog fragment twice, which the
     * fragment manager rejects with IllegalStateException.
     */
    public final boolean shouldShowLoading() {
        return !this.paused && this.loadingDialog != null && !this.loadingDialog.showing && !this.loadingDialog.isAdded();
    }

    /**
     * super.onCreate runs first, before any window, dialog or service work.
     */
    public final void setup(Bundle savedInstanceState) {
        // The splash screen compat library is not in the build; from API 31 the platform shows the
        // launch splash on its own.
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        int colorPrimaryDark = this.getResources().getColor(2131099678, this.getTheme());
        window.setStatusBarColor(colorPrimaryDark);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Light status bar icons on the dark status bar colour.
            window.getDecorView().getWindowInsetsController().setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }

        this.dialogController = new TncScrollListener(18, false);
        this.dialogController.owner = this;

        this.loadingDialog = new LoadingOverlayDialog(0);
        this.loadingDialog.setStyle(2, 2132018169);
        // Applies to every subclass; a screen that needs rotation must request another orientation
        // after setup runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AppComponent component = VirginApplication.getComponent(this);
        this.locationHelper = component.getPreferences();
        this.textFormatter = component.getSettings();
        this.localizedStrings = this.textFormatter;
        this.contentStrings = this.textFormatter;
        this.translations = this.textFormatter;
        this.onboardingNavigator = new OnboardingNavigator(this);
        this.analytics = component.getAnalytics();

        GeolocationHelper geolocationHelper = (GeolocationHelper) component.geolocationHelper.get();
        // Starts loading partner locations in the background, passing the helper as the second
        // argument; setup does not wait for it.
        geolocationHelper.registry.loadAsync(PartnerLocationList.class, geolocationHelper);

        // Request updates when location is permitted and GPS is enabled; the in-app agreement alone
        // does not give the permission that requestLocationUpdates needs
        if (ContextCompat.checkSelfPermission(geolocationHelper.context, "android.permission.ACCESS_FINE_LOCATION") == 0 &&
                        geolocationHelper.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The helper is the listener and gets updates no more often than about every 500 ms
            // and after a move of at least 1 metre.
            geolocationHelper.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 1.0f, geolocationHelper);
        }

        getApplication().registerActivityLifecycleCallbacks(new FavouritesAdapter(this));
        // Assigned last, so nothing earlier in setup may call hasBiometricAccess.
        this.initializer = BiometricManager.from(this);
    }

    /**
     * Dismisses the overlay so it is not left up while the screen is hidden, and unregisters the
     * exact SessionEventHandler instance that resume created.
     */
    public final void pause() {
        super.onPause();

        this.paused = true;
        this.dismissLoading();
        this.locationHelper.unregister(this.locationCallback);
        // Only a null check on analytics: it throws NullPointerException if setup did not set it.
        this.analytics.getClass();
    }

    public final void resume() {
        super.onResume();

        // Each resume builds a new SessionEventHandler, replacing the reference that the next
        // pause will unregister.
        this.biometricAvailable = this.hasBiometricAccess();
        this.paused = false;
        this.locationCallback = new SessionEventHandler(this);
        this.locationHelper.register(this.locationCallback);
        this.analytics.getClass();
    }

    public void onToggleStates(boolean[] states) {
    }

    public final void setFormattedText(TextView textView, String text) {
        // The text argument is the lookup key and the view's current text is the fallback, so a
        // key with no translation leaves the view showing what it already had.
        String textToSet = this.textFormatter.getTranslationOrDefault(text, textView.getText().toString());
        textView.setText(textToSet);
    }

    public final void showLoadingIfNeeded() {
        if(this.shouldShowLoading()) {
            // An overlay shown this way can always be cancelled by the user.
            this.showLoading(true);
        }
    }

    /**
     * Does no guard checks of its own; avoiding a second add while the dialog is showing is left
     * to callers, which showLoadingIfNeeded does.
     */
    public final void showLoading(boolean cancelable) {
        this.loadingDialog.setCancelable(cancelable);
        this.loadingDialog.show(getFragmentManager(), "LoadingOverlayDialog");
        this.loadingDialog.showing = true;
    }

    @Override
    public final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void requestAppPermissions(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public final boolean shouldShowRationale(String rationale) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, rationale);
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
        // Bound in onStart and released in onStop, so the connection exists only while the screen
        // is started.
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

    public void onLocationUnavailable() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setup(savedInstanceState);
    }

    // Subclasses that override onResume or onPause call these in place of super.
    public final void handleResume() {
        this.resume();
    }

    public final void handlePause() {
        this.pause();
    }

    /**
     * showLoading(), hideLoading and setLoading are thin aliases over the guarded show and over
     * dismissLoading.
     */
    public final void showLoading() {
        this.showLoadingIfNeeded();
    }

    public final void hideLoading() {
        this.dismissLoading();
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            this.showLoadingIfNeeded();
        } else {
            this.dismissLoading();
        }
    }

    /**
     * Signed in means a stored Auth with a sign-in token.
     */
    public final boolean isSignedIn() {
        // A null result from the cache is treated as signed out.
        Auth auth = (Auth) VirginApplication.getComponent(this).getDataCache().getCached(Auth.class);
        return auth != null && auth.hasSignInToken();
    }

    public final boolean isSignInRequired() {
        return !this.isSignedIn();
    }

    /**
     * Starts sign-in and the onboarding steps after it; when they finish, this screen gets the
     * event back in onActivityEvent.
     */
    public final void completeOnboarding(ActivityEvent event) {
        // OnboardingInfo carries this screen's class and the event so the flow can return here;
        // the flow starts at BrataDexActivity.
        this.onboardingNavigator.startStep(this, BrataDexActivity.class, new OnboardingInfo(getClass(), event, 0));
    }

    /**
     * launchLogin and requestAccountSetup both start the same flow as completeOnboarding.
     */
    public final void launchLogin(ActivityEvent event) {
        this.completeOnboarding(event);
    }

    public final void requestAccountSetup(ActivityEvent event) {
        this.completeOnboarding(event);
    }

    /**
     * Leaves for the home tabs without signing in.
     */
    public final void skipToHome() {
        HomeTabActivity.startHome(this);
        this.finish();
    }

    /**
     * A finished onboarding flow comes back here with the event that started it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActivityEvent event = (ActivityEvent) intent.getSerializableExtra(OnboardingNavigator.EXTRA_ACTIVITY_EVENT);
        // Intents without the event extra are ignored.
        if (event != null) {
            this.onActivityEvent(event);
        }
    }

    /**
     * No-op hooks for subclasses; onActivityEvent receives the event that was passed to
     * completeOnboarding.
     */
    public void onActivityEvent(ActivityEvent event) {
    }

    public void onRetry() {
    }

    public void onEmptyState() {
    }
}
