package ca.dalnevan.mybenefits.brataDex;

import android.app.AlertDialog;
import android.view.View;

import app.benefits.ui.GenericErrorEvent;
import app.common.DialogFactory;
import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;

import authresults.DistributelSuccessEvent;

import ca.dalnevan.mybenefits.R;

import com.squareup.otto.Subscribe;

import events.AuthMismatchEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.NoNetworkEvent;
import events.RemoteConnectionErrorEvent;
import events.SslErrorEvent;

import java.io.IOException;
import java.security.GeneralSecurityException;

import login.AccountFallbackEvent;
import login.AccountLockedEvent;
import login.AuthSuccessEvent;
import login.InvalidPasswordEvent;
import login.NoAccountEvent;
import login.NotMemberEvent;
import login.PostpaidSuccessEvent;
import login.PrepaidSuccessEvent;

import loginevents.OtpData;
import loginevents.OtpErrorEvent;

/**
 * Bus subscriber of the sign-in screen (registered in onResume, unregistered in onPause): the
 * results of OffNetworkAuthService and RequestOTPService.
 */
public final class BrataDexEventSubscriber {

    public final BrataDexActivity activity;

    public BrataDexEventSubscriber(BrataDexActivity activity) {
        this.activity = activity;
    }

    /**
     * The number is a member's: the PIN (prepaid) or password (postpaid) form follows.
     */
    @Subscribe
    public void onPrePaid(PrepaidSuccessEvent event) {
        // The three success events all lead to the same form. Only the Distributel one also sets
        // isDistributelUser.
        BrataDexActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", null, a.sessionCache);
        a.showCheckingNumber(0L, true);
        showLoginForm(a);
    }

    @Subscribe
    public void onPostPaid(PostpaidSuccessEvent event) {
        BrataDexActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", null, a.sessionCache);
        a.showCheckingNumber(0L, true);
        showLoginForm(a);
    }

    @Subscribe
    public void onDistributel(DistributelSuccessEvent event) {
        BrataDexActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", null, a.sessionCache);
        // Set before the form is restored, so anything read during the restore already sees it.
        a.isDistributelUser = true;
        a.showCheckingNumber(0L, true);
        showLoginForm(a);
    }

    public static void showLoginForm(BrataDexActivity a) {
        // A stored login that fails with an I/O or security error is not shown to the user as an
        // error; the password form opens instead.
        try {
            BrataDexActivity.restoreLoginState(a);
        } catch (IOException | GeneralSecurityException e) {
            a.showPasswordForm();
        }
    }

    /**
     * Signed in: the onboarding state saved by the service decides the next step.
     */
    @Subscribe
    public void onLogin(AuthSuccessEvent event) {
        BrataDexActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Pin Authenticated", null, a.sessionCache);
        a.dismissLoading();
        // Both countdowns are stopped so neither fires after sign-in. Either may never have
        // started, hence the null checks.
        if (a.pinTimer != null) a.pinTimer.cancel();
        if (a.resendTimer != null) a.resendTimer.cancel();
        // Called last, after the loading state and the timers are cleared.
        a.proceed();
    }

    @Subscribe
    public void onOtpReceived(OtpData data) {
        BrataDexActivity a = activity;
        a.dismissLoading();
        a.otpSession = data;
        a.smsRetrieverStarted = true;
        a.txtvOtpMessage.setText(data.displayMessage);
        a.showOtpForm();
        // Each newly received code restarts the resend countdown.
        a.startResendTimer();
    }

    @Subscribe
    public void onOtpError(OtpErrorEvent event) {
        BrataDexActivity a = activity;
        a.dismissLoading();
        String message = a.localizedStrings.getTranslation("onboard_wifi_error_otp_validate");
        a.otpInputView.setErrorEnabled(true);
        a.otpInputView.setError(message);
        // The field error and the dialog show the same message.
        a.otpDialogHelper.showError(event.statusCode, a.localizedStrings.getTranslation("onboard_wifi_error_password_dialog_title"), message);
    }

    @Subscribe
    public void invalidPassword(InvalidPasswordEvent event) {
        BrataDexActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Pin Error", "VMMWSTS0008", a.sessionCache);
        a.dismissLoading();
        String errorMessage = a.localizedStrings.getTranslation("onboard_wifi_error_password_dialog_msg");
        new AlertDialog.Builder(a)
                .setTitle(a.localizedStrings.getTranslation("onboard_wifi_error_password_dialog_title"))
                .setMessage(errorMessage)
                .setPositiveButton(a.localizedStrings.getTranslation("onboard_wifi_error_password_dialog_button"), null)
                .show();
        AnalyticsTracker.trackFormError("pin-password-form-error", a.localizedStrings.getLocalizedText(R.string.ft_wrong_pincode_title), "login");
        a.passwordInputView.setError(errorMessage);
        a.passwordInputView.setErrorEnabled(true);
        // The wrong entry is cleared so the next try starts empty. The field error stays until the
        // focus check finds text again.
        a.passwordInputView.getEditText().setText("");
    }

    @Subscribe
    public void onNoAccount(NoAccountEvent event) {
        BrataDexActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", "VMMWSTS0007", a.sessionCache);
        a.dismissLoading();
        // Both texts are shown, and a tap on either calls onErrorClick.
        a.phoneError.setText(a.localizedStrings.getTranslation("onboard_wifi_error_noaccount"));
        a.phoneError.setVisibility(View.VISIBLE);
        a.errorText.setText(a.localizedStrings.getTranslation("onboard_wifi_error_noaccount_button"));
        a.errorText.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onNotVirgin(NotMemberEvent event) {
        BrataDexActivity a = activity;
        AnalyticsTracker2.trackEvent(a, "Wifi_Login", "Login", "Phone # Authenticated", "VMMWSTS0010", a.sessionCache);
        a.dismissLoading();
        // The message is two localized strings joined by a space.
        String errorMsg = a.localizedStrings.getLocalizedText(R.string.myb_error_mdn_not_member) + " " + a.localizedStrings.getLocalizedText(R.string.virgin_mobile);
        AnalyticsTracker.trackFormError("mobile-number-not-member-form-error", errorMsg, "login");
        a.phoneError.setText(errorMsg);
        a.phoneError.setVisibility(View.VISIBLE);
        a.errorText.setText(a.localizedStrings.getTranslation("onboard_auth_notvm_cta"));
        a.errorText.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onPrePaidAccountLock(AccountLockedEvent event) {
        BrataDexActivity a = activity;
        a.dismissLoading();
        // The prepaid and postpaid lock handlers differ only in the dialog. Both get the same
        // forgot-PIN URL.
        DialogFactory.showPrepaidMaxTryDialog(a, a.buildForgotPinUrl());
    }

    @Subscribe
    public void onPostPaidAccountLock(AccountFallbackEvent event) {
        BrataDexActivity a = activity;
        a.dismissLoading();
        DialogFactory.showPostpaidMaxTryDialog(a, a.buildForgotPinUrl());
    }

    @Subscribe
    public void onAuthMismatchFailure(AuthMismatchEvent event) {
        activity.dismissLoading();
        // The four failure events below all show the dialog chosen by the event's status code.
        DialogFactory.showErrorForCode(activity, event.statusCode);
    }

    @Subscribe
    public void onMiddlewareFailure(MiddleWareErrorEvent event) {
        activity.dismissLoading();
        DialogFactory.showErrorForCode(activity, event.statusCode);
    }

    @Subscribe
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent event) {
        activity.dismissLoading();
        DialogFactory.showErrorForCode(activity, event.statusCode);
    }

    @Subscribe
    public void onUnderMaintenance(MaintenanceEvent event) {
        activity.dismissLoading();
        DialogFactory.showErrorForCode(activity, event.statusCode);
    }

    @Subscribe
    public void onBadInternet(NoNetworkEvent event) {
        BrataDexActivity a = activity;
        a.dismissLoading();
        // No internet and the generic error show the same dialog. Only the tracked form error
        // differs.
        DialogFactory.showGeneralErrorDialog(a);
        AnalyticsTracker.trackFormError("no-internet-connection", a.localizedStrings.getLocalizedText(R.string.ae_oops_no_internet_title), "login");
    }

    @Subscribe
    public void onNetworkFailure(GenericErrorEvent event) {
        BrataDexActivity a = activity;
        a.dismissLoading();
        DialogFactory.showGeneralErrorDialog(a);
        AnalyticsTracker.trackFormError("oops-we-lost-you", a.localizedStrings.getLocalizedText(R.string.ae_oops_connection_error_title), "login");
    }

    @Subscribe
    public void onSecurityException(SslErrorEvent event) {
        // An SSL error only ends the loading state; no message is shown.
        activity.dismissLoading();
    }
}
