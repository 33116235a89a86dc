/*
 * Validates a phone number field when it loses focus: FormValidators.isValidPhoneNumber runs on
 * the trimmed text, and a rejected number gets a red translated error plus an analytics form-error
 * event.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.view.View;

import app.shared.AnalyticsTracker;
import app.shared.FormValidators;
import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;

import com.google.android.material.textfield.TextInputLayout;

public final class PhoneFocusListener implements View.OnFocusChangeListener {

    public final ManageBiometricActivity activity;

    public final TextInputLayout inputLayout;

    public PhoneFocusListener(ManageBiometricActivity manageBiometricActivity, TextInputLayout textInputLayout) {
        activity = manageBiometricActivity;
        inputLayout = textInputLayout;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {

        if (!z) {
            TextInputLayout inputLayout = this.inputLayout;

            String inputLayoutText = inputLayout.getEditText().getText().toString().trim();

            boolean isValidPhone = FormValidators.isValidPhoneNumber(inputLayoutText);

            if (isValidPhone) {
                inputLayout.setErrorEnabled(false);
            } else {
                inputLayout.setErrorEnabled(true);

                // -65536 is 0xFFFF0000, opaque red.
                inputLayout.setErrorTextColor(ColorStateList.valueOf(-65536));

                BaseActivity activity = this.activity;

                String invalidPhoneError = activity.textFormatter.getTranslation("onboard_wifi_error_phone");

                inputLayout.setError(invalidPhoneError);

                int flags = ManageBiometricActivity.NO_FLAGS;

                // The error shown uses getTranslation, while the analytics text comes from
                // getEnglishText for a string resource.
                String text = activity.textFormatter.getEnglishText(2131952280);

                String flowType = "login";

                // Each failed focus loss sends one event, so leaving the field several times with
                // a bad number tracks it several times.
                AnalyticsTracker.trackFormError("mobile-number-form-error", text, flowType);
            }
        }
    }
}
