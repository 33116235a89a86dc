package ca.dalnevan.mybenefits.brataDex;

import androidx.biometric.BiometricPrompt;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Result of the biometric prompt on the sign-in screen: success signs in with the PIN stored when
 * biometric sign-in was enabled.
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final BrataDexActivity activity;

    public BiometricAuthCallback(BrataDexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        BrataDexActivity a = this.activity;
        FirebaseAnalytics.getInstance(a).logEvent("and_biometric_login_success", null);
        a.hasSavedPin = true;
        a.showLoadingIfNeeded();
        // If the stored login cannot be read, showLoginForm falls back to the password form.
        BrataDexEventSubscriber.showLoginForm(a);
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        // Only logged. The sign-in screen is left as it was.
        FirebaseAnalytics.getInstance(this.activity).logEvent("and_biometric_login_error", null);
    }
}
