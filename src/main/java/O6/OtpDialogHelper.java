package O6;

import android.app.AlertDialog;

import app.ui.base.BaseActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Shows the one-time-code messages of the sign-in screen in a dialog and keeps that dialog, so
 * the screen can dismiss it when it stops.
 */
public final class OtpDialogHelper {
    public final BaseActivity activity;
    public final Object listener;
    public final TextInputLayout otpInputView;
    public final FirebaseAnalytics analytics;
    /**
     * Holds only the most recently shown dialog, for the screen to dismiss.
     */
    public AlertDialog dialog;

    public OtpDialogHelper(BaseActivity activity, Object listener, TextInputLayout otpInputView, FirebaseAnalytics analytics) {
        this.activity = activity;
        this.listener = listener;
        this.otpInputView = otpInputView;
        this.analytics = analytics;
    }

    /**
     * Clears the typed code and shows the message; the analytics event names the status code.
     */
    public final void showError(String statusCode, String title, String message) {
        // The typed code is cleared first, so a retry starts empty. The layout must have its edit
        // text, or getEditText() gives null.
        this.otpInputView.getEditText().setText("");
        // The event name carries the code, e.g. status "401" logs "auth_otp_error_401". No
        // parameters are sent.
        this.analytics.logEvent("auth_otp_error_" + statusCode, null);
        this.dialog = new AlertDialog.Builder(this.activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(this.activity.localizedStrings.getTranslation("onboard_wifi_error_password_dialog_button"), null)
                .create();
        this.dialog.show();
    }
}
