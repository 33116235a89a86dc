/*
 * Shows the stored number in a label and keeps a biometric switch in step with a stored
 * preference. onCreate binds the views, takes the data cache, connectivity manager and event bus
 * from the application component and sets the switch from the preference. onResume and onPause
 * register and unregister a BrataDexEvents callback on that bus. onLoginResult hides the loader
 * and, on success, re-reads the preference into the switch after a delay. A separate path
 * validates the stored number and starts OffNetworkAuthService, and clearCredentials wipes the PIN
 * and cached data.
 */
package ca.dalnevan.mybenefits.settings;

import config.ConfigStore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.emoji2.text.p_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.brataDex.OffNetworkAuthService;

import app.contest.ui.MultiTaskRunnable;
import app.listeners.BrataDexEvents;
import app.shared.AnalyticsTracker;
import app.shared.AppComponent;
import app.shared.DataCache;

import com.google.android.material.textfield.TextInputLayout;

import androidx.core.content.ContextCompat;
import androidx.biometric.BiometricPrompt;
import android.net.ConnectivityManager;
import android.os.Handler;
import util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.base.BaseActivity;
import app.events.EventBus;

import java.util.concurrent.Executor;

@SuppressLint("NonConstantResourceId")
public class ManageBiometricActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;

    @BindView(R.id.lastSignedMdn)
    TextView lastSignedMdn;
    @BindView(R.id.enableBiometric)
    SwitchCompat enableBiometric;
    @BindView(R.id.manageBiometricHeading)
    TextView manageBiometricHeading;
    public String pin;
    public String mdn;
    public boolean ready = false;
    public boolean pending;
    public BottomSheetDialog dialogHolder;
    public p_2 emojiState;
    public TextView subtitleText;
    public TextView titleText;
    public TextView errorView;
    public EventBus authManager;
    public ConnectivityManager pendingSource;
    public boolean isInitialized;
    public Button primaryButton;
    public Button secondaryButton;
    public TextInputLayout mdnLayout;
    public TextInputLayout pinLayout;
    public DataCache cache;
    /**
     * One instance lasts for the activity's life, so the unregister call in onPause removes the
     * same object that onResume registered.
     */
    public final BrataDexEvents authCallback = new BrataDexEvents(this);
    /**
     * A static helper that takes the activity explicitly. The loader is hidden on both outcomes;
     * only success schedules the switch refresh, and the time value is used as the delay.
     */
    public static void onLoginResult(ManageBiometricActivity manageBiometricActivity, boolean success, long timeMillis) {
        manageBiometricActivity.hideLoading();
        if (success) {
            manageBiometricActivity.onAuthenticated(timeMillis);
        } else {
            manageBiometricActivity.getClass();
        }
    }
    /**
     * After the given delay the switch shows the stored biometric setting again.
     */
    public final void onAuthenticated(long delayMillis) {
        // The preference is read inside the posted lambda, so the switch reflects what is stored
        // when the delay expires, not when the call is made. new Handler() binds to the calling
        // thread's looper, so this must be called on a thread that has one.
        new Handler().postDelayed(() -> enableBiometric.setChecked(
                getSharedPreferences("has-biometric-enabled", NO_FLAGS).getBoolean("has-biometric-enabled", false)), delayMillis);
    }

    /**
     * Closes the PIN sheet after the given delay.
     */
    public final void scheduleDismiss(long delayMillis) {
        new Handler().postDelayed(() -> {
            // The null check covers a sheet that was never created. The field is read when the
            // task runs, not when it is posted.
            if (dialogHolder != null) dialogHolder.dismiss();
        }, delayMillis);
    }

    /**
     * Requires cache to be set, which onCreate does, and pinLayout and errorView to be assigned.
     * pinLayout must also hold an EditText, because getEditText() can return null. Memory entries
     * are evicted at once, while the further cache work is queued on the cache's worker handler
     * and finishes later.
     */
    public static void clearCredentials(ManageBiometricActivity manageBiometricActivity) {
        DataCache dataCache = manageBiometricActivity.cache;
        dataCache.memoryCache.evictAll();
        dataCache.workerHandler.post(new MultiTaskRunnable(dataCache, 18));
        manageBiometricActivity.pin = null;
        manageBiometricActivity.pinLayout.getEditText().setText("");
        manageBiometricActivity.errorView.setVisibility(View.GONE);
    }

    public Boolean enabledState = false;

    public final void showBiometricPrompt() {
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor ,new BiometricAuthCallback(this));
        // The cancel label is used only in the branch below API 30. The two builders differ only
        // in the authenticator value and in whether a negative button is set. Results arrive on
        // the main executor through BiometricAuthCallback.
        String string = getString(R.string.generic_cancel);
        String string1 = getString(R.string.screenname_biometric_title);
        String string2 = getString(R.string.screenname_biometric_subtitle);
        BiometricPrompt.PromptInfo promptInfo;

        // From API 30 the device credential is accepted too, so no cancel button is set
        if (Build.VERSION.SDK_INT >= 30) {
            BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
            builder.setTitle(string1);
            builder.setSubtitle(string2);
            builder.setAllowedAuthenticators(33023);
            builder.setConfirmationRequired(false);
            promptInfo = builder.build();
        } else {
            BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
            builder.setTitle(string1);
            builder.setSubtitle(string2);
            builder.setNegativeButtonText(string);
            builder.setAllowedAuthenticators(255);
            builder.setConfirmationRequired(false);
            promptInfo = builder.build();
        }
        biometricPrompt.authenticate(promptInfo);

    }
    public final String getForgotPinUrl() {
        String forgotPinUrl = localizedStrings.getTranslation("onboard_wifi_form_forgot_pin_url");
        // Every "{mdn}" in the translated template is replaced. A stored number that fails the
        // phone check becomes an empty string rather than leaving the placeholder in place.
        return forgotPinUrl.replace("{mdn}", StringUtils.isPhoneNumber(this.mdn) ? mdn : "");
    }
    public final void startOffNetworkLogin(TextInputLayout pinLayout) {
        // Only the stored number is validated here. The PIN is passed as it is, and it is null
        // after clearCredentials.
        if (StringUtils.isPhoneNumber(this.mdn)) {
            showLoading();
            String str = this.mdn;
            String str2 = this.pin;
            int requestCode = OffNetworkAuthService.DEFAULT_RESULT;
            startService(new Intent(this, OffNetworkAuthService.class).putExtra("phone-number", str).putExtra("pin", str2));
            return;
        }
        // The error is shown on the layout passed in, which need not be the pinLayout field. The
        // same message is also sent to analytics as a form error.
        pinLayout.setError(localizedStrings.getTranslation("onboard_wifi_error_phone"));
        pinLayout.setErrorEnabled(true);
        AnalyticsTracker.trackFormError("mobile-number-form-error", localizedStrings.getLocalizedText(R.string.onboard_wifi_error_phone), "login");
    }

    @OnClick
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_manage_biometrics);
        ButterKnife.bind(this);
        final AppComponent component = VirginApplication.getComponent(getApplicationContext());
        cache = component.getDataCache();
        pendingSource = component.getConnectivityManager();
        authManager = component.getEventBus();
        // onResume calls ConfigStore.relaunch and finishes this screen whenever this flag is
        // false.
        isInitialized = true;

        getSharedPreferences("has-biometric-enabled", NO_FLAGS).getBoolean("has-biometric-enabled", false);
        mdn = getSharedPreferences("mdn", NO_FLAGS).getString("mdn", "");
        lastSignedMdn.setText(String.format(getString(R.string.screenname_biometric_last_signed_in),mdn));

        enableBiometric.setChecked(getSharedPreferences("has-biometric-enabled", NO_FLAGS).getBoolean("has-biometric-enabled", false));
        // The switch reacts to taps through a click listener rather than a checked-change
        // listener. Programmatic setChecked calls, such as the one in onAuthenticated, therefore
        // don't reach the toggle handler.
        enableBiometric.setOnCheckedChangeListener(null);
        enableBiometric.setOnClickListener(new BiometricToggleListener(this));
           com.bumptech.glide.c_2.s(this, manageBiometricHeading, 2, localizedStrings.getTranslation("face_id"));
    }

    @Override
    public final void onPause() {
        super.onPause();

        authManager.unregister(authCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The callback is registered here and removed in onPause, so bus events reach it only
        // while this screen is in the foreground.
        authManager.register(authCallback);

        if (!isInitialized) {
            ConfigStore.relaunch(this, false);
            finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        AnalyticsTracker.trackPageView("settings","face id");
    }
}
