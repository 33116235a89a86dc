/*
 * Turns login-outcome events from an Otto event bus into screen, analytics and stored-state
 * changes on one ManageBiometricActivity. Every handler works only through the activity held in
 * the single field, so the object must be registered on the bus while that activity is alive.
 * Failure handlers either end the login at once with onLoginResult(a, true, 0) or clear
 * credentials and schedule a dismiss after 1000 ms, and most then show a dialog. Number-lookup
 * results change the title, subtitle or pending flag. A PIN success enables biometrics, creates a
 * keystore key, saves the PIN and mdn, and ends the login after 1000 ms.
 */
package app.listeners;

import android.app.AlertDialog;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;

import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;

import config.ConfigStore;
import app.common.DialogFactory;
import events.AuthMismatchEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.NoNetworkEvent;
import events.RemoteConnectionErrorEvent;
import events.SslErrorEvent;
import login.AccountFallbackEvent;
import login.AccountLockedEvent;
import login.AuthSuccessEvent;
import app.benefits.ui.GenericErrorEvent;
import login.InvalidPasswordEvent;
import login.NoAccountEvent;
import login.NotMemberEvent;
import login.PostpaidSuccessEvent;
import login.PrepaidSuccessEvent;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

public final class BrataDexEvents {

    /**
     * Set once in the constructor. Every handler reads and writes this activity's views, text
     * formatter, cache and flags.
     */
    public final ManageBiometricActivity activity;

    public BrataDexEvents(ManageBiometricActivity activity) {
        this.activity = activity;
    }

    /**
     * A rejected PIN ends the login with no delay, logs the failure twice, shows a one-button
     * dialog and puts the same message on the PIN field.
     */
    @com.squareup.otto.Subscribe
    public void invalidPassword(InvalidPasswordEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Pin Error", "VMMWSTS0008", a.cache);
        ManageBiometricActivity.onLoginResult(a, true, 0L);
        // The message is read once and used for both the dialog body and the field error, so the
        // two always show the same text.
        String errorMessage = a.textFormatter.getTranslation("onboard_wifi_error_password_dialog_msg");
        // The positive button has a null listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(a, 2132018296)
                .setTitle(a.textFormatter.getTranslation("onboard_wifi_error_password_dialog_title"))
                .setMessage(errorMessage)
                .setPositiveButton(a.textFormatter.getTranslation("onboard_wifi_error_password_dialog_button"), null)
                .show();
        AnalyticsTracker.trackFormError("pin-password-form-error", a.textFormatter.getLocalizedText(R.string.ft_wrong_pincode_title), "login");
        // Focus is cleared before the error is set, and the field is emptied afterwards, so the
        // user must type the whole PIN again.
        a.pinLayout.clearFocus();
        a.pinLayout.setError(errorMessage);
        a.pinLayout.getEditText().setText("");
        // A() is called only when emojiState is already set. onLogin replaces that field after a
        // success.
        if (a.emojiState != null) {
            androidx.emoji2.text.p_2.A();
        }
    }

    /**
     * Hides loading and shows the dialog chosen by the event's statusCode. It does not end the
     * login or clear credentials.
     */
    @com.squareup.otto.Subscribe
    public void onAuthMismatchFailure(AuthMismatchEvent event) {
        BaseActivity a = activity;
        a.dismissLoading();
        DialogFactory.showErrorForCode(a, event.statusCode);
    }

    /**
     * No network: ends the login at once, shows the general error dialog and logs a form error
     * under the no-internet key.
     */
    @com.squareup.otto.Subscribe
    public void onBadInternet(NoNetworkEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.onLoginResult(a, true, 0L);
        DialogFactory.showGeneralErrorDialog(a);
        AnalyticsTracker.trackFormError("no-internet-connection", a.textFormatter.getLocalizedText(R.string.ae_oops_no_internet_title), "login");
    }

    /**
     * PIN accepted. Biometrics are flagged on in ConfigStore before hasBiometricAccess is checked.
     * The closing onLoginResult waits 1000 ms where the failure paths use 0.
     */
    @com.squareup.otto.Subscribe
    public void onLogin(AuthSuccessEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Pin Authenticated", null, a.cache);
        a.dialogHolder.dismiss();
        ConfigStore.setBiometricEnabled(a, true);
        if (a.hasBiometricAccess()) {
            a.showBiometricPrompt();
        }

        // Key creation and storage run only when a PIN was captured. With a null pin the handler
        // goes straight to onLoginResult.
        if (a.pin != null) {
            if (a.emojiState != null) {
                androidx.emoji2.text.p_2.A();
            }
            // Any existing emojiState is first passed to A() and then replaced with a new instance
            // built with 20.
            a.emojiState = new androidx.emoji2.text.p_2(20);
            try {
                // The AndroidKeyStore must be loaded, here with a null parameter, before the key
                // generator for that provider is used.
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                KeyGenerator keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // The AES key is limited to CBC with PKCS7 padding and needs user authentication,
                // so a cipher using it works only after the user has authenticated.
                keyGen.init(new KeyGenParameterSpec.Builder(
                        "my_benefits_alias",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                keyGen.generateKey();
            } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException |
                     InvalidAlgorithmParameterException | IOException | CertificateException e) {
                e.printStackTrace();
            } catch (ProviderException e) {
                e.printStackTrace();
            }

            try {
                // The PIN is written under the encrypted-pin key with apply(), which writes to
                // disk in the background.
                String pin = a.pin;
                android.content.SharedPreferences.Editor editor = ConfigStore.getPreferences(a).edit();
                editor.putString("encrypted-pin", pin);
                editor.apply();
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // The mdn is stored only when a PIN was saved with it.
            ConfigStore.setMdn(a, a.mdn);
        }
        ManageBiometricActivity.onLoginResult(a, true, 1000L);
    }

    /**
     * Server-side failure clears stored credentials, schedules a dismiss after 1000 ms and shows
     * the dialog for the status code. RemoteConnectionErrorEvent and MaintenanceEvent are handled
     * the same way.
     */
    @com.squareup.otto.Subscribe
    public void onMiddlewareFailure(MiddleWareErrorEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.clearCredentials(a);
        a.scheduleDismiss(1000L);
        DialogFactory.showErrorForCode(a, event.statusCode);
    }

    /**
     * Handled like NoNetworkEvent, with the same dialog and immediate end, but logged under a
     * different form-error key and title.
     */
    @com.squareup.otto.Subscribe
    public void onNetworkFailure(GenericErrorEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.onLoginResult(a, true, 0L);
        DialogFactory.showGeneralErrorDialog(a);
        AnalyticsTracker.trackFormError("oops-we-lost-you", a.textFormatter.getLocalizedText(R.string.ae_oops_connection_error_title), "login");
    }

    /**
     * The number was found but has no account. The screen switches to a sign-up prompt and the
     * number field is disabled, so the user cannot edit it.
     */
    @com.squareup.otto.Subscribe
    public void onNoAccount(NoAccountEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", "VMMWSTS0007", a.cache);
        AnalyticsTracker.trackInteraction("login signup for myaccount", "settings");
        a.dismissLoading();
        a.subtitleText.setVisibility(View.VISIBLE);
        a.subtitleText.setText(a.textFormatter.getTranslation("onboard_wifi_error_noaccount"));
        a.titleText.setText(a.textFormatter.getTranslation("onboard_wifi_error_noaccount_button"));
        a.titleText.setVisibility(View.VISIBLE);
        a.mdnLayout.getEditText().setEnabled(false);
    }

    /**
     * The number does not belong to a member. The message is two localized strings joined by a
     * space, and it is used for both the logged form error and the subtitle. The number field
     * stays editable, unlike in onNoAccount.
     */
    @com.squareup.otto.Subscribe
    public void onNotVirgin(NotMemberEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", "VMMWSTS0010", a.cache);
        AnalyticsTracker.trackPageView("login", "not member");
        a.dismissLoading();
        AnalyticsTracker.trackInteraction("login not a member", "login");
        String errorMsg = a.textFormatter.getLocalizedText(R.string.myb_error_mdn_not_member) + " " + a.textFormatter.getLocalizedText(R.string.virgin_mobile);
        AnalyticsTracker.trackFormError("mobile-number-not-member-form-error", errorMsg, "login");
        a.subtitleText.setVisibility(View.VISIBLE);
        a.subtitleText.setText(errorMsg);
        a.titleText.setText(a.textFormatter.getTranslation("onboard_auth_notvm_cta"));
        a.titleText.setVisibility(View.VISIBLE);
    }

    /**
     * Postpaid number verified. Biometrics are flagged on, loading is hidden and pending becomes
     * false. onPrePaid does the same except it sets pending to true and leaves the biometric flag
     * unchanged.
     */
    @com.squareup.otto.Subscribe
    public void onPostPaid(PostpaidSuccessEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", null, a.cache);
        a.dialogHolder.dismiss();
        ConfigStore.setBiometricEnabled(a, true);
        a.dismissLoading();
        a.pending = false;
    }

    /**
     * After too many tries, the login ends and the postpaid max-try dialog opens with the
     * forgot-PIN URL. AccountLockedEvent below shows the prepaid version.
     */
    @com.squareup.otto.Subscribe
    public void onPostPaidAccountLock(AccountFallbackEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.onLoginResult(a, true, 0L);
        DialogFactory.showPostpaidMaxTryDialog(a, a.getForgotPinUrl());
    }

    @com.squareup.otto.Subscribe
    public void onPrePaid(PrepaidSuccessEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", null, a.cache);
        a.dialogHolder.dismiss();
        a.dismissLoading();
        a.pending = true;
    }

    @com.squareup.otto.Subscribe
    public void onPrePaidAccountLock(AccountLockedEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.onLoginResult(a, true, 0L);
        DialogFactory.showPrepaidMaxTryDialog(a, a.getForgotPinUrl());
    }

    @com.squareup.otto.Subscribe
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.clearCredentials(a);
        a.scheduleDismiss(1000L);
        DialogFactory.showErrorForCode(a, event.statusCode);
    }

    @com.squareup.otto.Subscribe
    public void onSecurityException(SslErrorEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.onLoginResult(a, true, 0L);
    }

    @com.squareup.otto.Subscribe
    public void onUnderMaintenance(MaintenanceEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.clearCredentials(a);
        a.scheduleDismiss(1000L);
        DialogFactory.showErrorForCode(a, event.statusCode);
    }
}
