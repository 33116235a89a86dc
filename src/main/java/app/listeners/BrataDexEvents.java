package app.listeners;

import android.app.AlertDialog;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;

import config.ConfigStore;
import dialogs.DialogFactory;
import events.AuthMismatchEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.NoNetworkEvent;
import events.RemoteConnectionErrorEvent;
import events.SslErrorEvent;
import login.AccountFallbackEvent;
import login.AccountLockedEvent;
import login.AuthSuccessEvent;
import login.GenericErrorEvent;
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

    public final ManageBiometricActivity activity;

    public BrataDexEvents(ManageBiometricActivity activity) {
        this.activity = activity;
    }

    @p6.h
    public void invalidPassword(InvalidPasswordEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Pin Error", "VMMWSTS0008", a.cache);
        ManageBiometricActivity.setLoading(a, true, 0L);
        String errorMessage = a.textFormatter.getTranslation("onboard_wifi_error_password_dialog_msg");
        new AlertDialog.Builder(a, 2132018296)
                .setTitle(a.textFormatter.getTranslation("onboard_wifi_error_password_dialog_title"))
                .setMessage(errorMessage)
                .setPositiveButton(a.textFormatter.getTranslation("onboard_wifi_error_password_dialog_button"), null)
                .show();
        AnalyticsTracker.trackFormError("pin-password-form-error", a.textFormatter.getStringById(R.string.ft_wrong_pincode_title), "login");
        a.pinLayout.clearFocus();
        a.pinLayout.setError(errorMessage);
        a.pinLayout.getEditText().setText("");
        if (a.keyHelper != null) {
            androidx.emoji2.text.p_2.A();
        }
    }

    @p6.h
    public void onAuthMismatchFailure(AuthMismatchEvent event) {
        BaseActivity a = activity;
        a.dismissLoading();
        DialogFactory.showError(a, event.error);
    }

    @p6.h
    public void onBadInternet(NoNetworkEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.setLoading(a, true, 0L);
        DialogFactory.showNoInternet(a);
        AnalyticsTracker.trackFormError("no-internet-connection", a.textFormatter.getStringById(R.string.ae_oops_no_internet_title), "login");
    }

    @p6.h
    public void onLogin(AuthSuccessEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Pin Authenticated", null, a.cache);
        a.dialogHolder.dismiss();
        ConfigStore.setBiometricEnabled(a, true);
        if (a.hasBiometricAccess()) {
            a.showBiometricPrompt();
        }
        a.showBiometricPrompt();

        if (a.pin != null) {
            if (a.keyHelper != null) {
                androidx.emoji2.text.p_2.A();
            }
            a.keyHelper = new androidx.emoji2.text.p_2(20);
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                KeyGenerator keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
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
                String pin = a.pin;
                G0.a_2 editor = (G0.a_2) ConfigStore.getPreferences(a).edit();
                editor.putString("encrypted-pin", pin);
                editor.apply();
            } catch (GeneralSecurityException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            ConfigStore.setMdn(a, a.mdn);
        }
        ManageBiometricActivity.setLoading(a, true, 1000L);
    }

    @p6.h
    public void onMiddlewareFailure(MiddleWareErrorEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.clearCredentials(a);
        a.scheduleDismiss(1000L);
        DialogFactory.showError(a, event.error);
    }

    @p6.h
    public void onNetworkFailure(GenericErrorEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.setLoading(a, true, 0L);
        DialogFactory.showNetworkError(a);
        AnalyticsTracker.trackFormError("oops-we-lost-you", a.textFormatter.getStringById(R.string.ae_oops_connection_error_title), "login");
    }

    @p6.h
    public void onNoAccount(NoAccountEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", "VMMWSTS0007", a.cache);
        AnalyticsTracker.trackInteraction("login signup for myaccount", "settings");
        a.dismissLoading();
        a.subtitleText.setVisibility(0);
        a.subtitleText.setText(a.textFormatter.getTranslation("onboard_wifi_error_noaccount"));
        a.titleText.setText(a.textFormatter.getTranslation("onboard_wifi_error_noaccount_button"));
        a.titleText.setVisibility(0);
        a.mdnLayout.getEditText().setEnabled(false);
    }

    @p6.h
    public void onNotVirgin(NotMemberEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", "VMMWSTS0010", a.cache);
        AnalyticsTracker.trackPageView("login", "not member");
        a.dismissLoading();
        AnalyticsTracker.trackInteraction("login not a member", "login");
        String errorMsg = a.textFormatter.getText(R.string.myb_error_mdn_not_member) + " " + a.textFormatter.getText(R.string.virgin_mobile);
        AnalyticsTracker.trackFormError("mobile-number-not-member-form-error", errorMsg, "login");
        a.subtitleText.setVisibility(0);
        a.subtitleText.setText(errorMsg);
        a.titleText.setText(a.textFormatter.getTranslation("onboard_auth_notvm_cta"));
        a.titleText.setVisibility(0);
    }

    @p6.h
    public void onPostPaid(PostpaidSuccessEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", null, a.cache);
        a.dialogHolder.dismiss();
        ConfigStore.setBiometricEnabled(a, true);
        a.dismissLoading();
        a.pending = false;
    }

    @p6.h
    public void onPostPaidAccountLock(AccountFallbackEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.setLoading(a, true, 0L);
        DialogFactory.showAccountLocked(a, a.getForgotPinUrl());
    }

    @p6.h
    public void onPrePaid(PrepaidSuccessEvent event) {
        ManageBiometricActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", null, a.cache);
        a.dialogHolder.dismiss();
        a.dismissLoading();
        a.pending = true;
    }

    @p6.h
    public void onPrePaidAccountLock(AccountLockedEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.setLoading(a, true, 0L);
        DialogFactory.showPrepaidLocked(a, a.getForgotPinUrl());
    }

    @p6.h
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.clearCredentials(a);
        a.scheduleDismiss(1000L);
        DialogFactory.showError(a, event.error);
    }

    @p6.h
    public void onSecurityException(SslErrorEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.setLoading(a, true, 0L);
    }

    @p6.h
    public void onUnderMaintenance(MaintenanceEvent event) {
        ManageBiometricActivity a = activity;
        ManageBiometricActivity.clearCredentials(a);
        a.scheduleDismiss(1000L);
        DialogFactory.showError(a, event.error);
    }
}
