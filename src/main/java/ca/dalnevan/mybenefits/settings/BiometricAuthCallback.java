/*
 * Turns the outcome of a biometric prompt into a stored enabled flag for the
 * ManageBiometricActivity it holds. It writes through ConfigStore in every case. On error it also
 * unchecks that activity's switch, and on success it logs an analytics event first.
 */
package ca.dalnevan.mybenefits.settings;

import androidx.biometric.BiometricPrompt;

import config.ConfigStore;
import api.request.RequestUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

/**
 * Receives the biometric prompt outcome; only success stores enabled, the other two callbacks store
 * disabled.
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final ManageBiometricActivity activity;

    public BiometricAuthCallback(ManageBiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        ManageBiometricActivity activity = this.activity;
        // The switch is unchecked so the screen matches the stored flag. A plain failed attempt
        // below leaves the switch as it is.
        activity.enableBiometric.setChecked(false);
        ConfigStore.setBiometricEnabled(activity, false);
        Objects.toString(charSequence);
    }

    @Override
    public final void onAuthenticationFailed() {
        ConfigStore.setBiometricEnabled(this.activity, false);
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        ManageBiometricActivity activity = this.activity;
        // The user id is set on the analytics instance before the event is logged, so the event
        // carries that id.
        FirebaseAnalytics.getInstance(activity.getBaseContext()).setUserId(RequestUtils.getUserId(activity.getBaseContext()));
        FirebaseAnalytics.getInstance(activity.getBaseContext()).logEvent("android_biometric_settings_enabled", null);
        // The success path does not touch the switch; only the stored flag changes.
        ConfigStore.setBiometricEnabled(activity, true);
    }
}
