/*
 * Checks the PIN field when it loses focus: trimmed empty text turns on a red error with a
 * translated message, and any other text clears the error.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;

import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;

import com.google.android.material.textfield.TextInputLayout;

import app.shared.FormValidators;

import java.text.SimpleDateFormat;

public final class BiometricFocusListener implements View.OnFocusChangeListener {

    public final ManageBiometricActivity activity;

    public BiometricFocusListener(ManageBiometricActivity manageBiometricActivity) {
        activity = manageBiometricActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {

        // Only focus loss is handled; gaining focus leaves any shown error in place.
        if (!z) {

            ManageBiometricActivity activity = this.activity;

            TextInputLayout pinLayout = activity.pinLayout;

            EditText editText = pinLayout.getEditText();
            CharSequence charSequence = editText.getText();
            String str = charSequence.toString();

            String trimmedText = str.trim();

            SimpleDateFormat dateFormat = FormValidators.DATE_FORMAT;

            // .+ needs at least one character and does not match line breaks, so "  " trims to ""
            // and fails, " 1234 " becomes "1234" and passes, and "12\n34" fails.
            boolean isMatch = trimmedText.matches(".+");

            if (isMatch) {

                TextInputLayout pinLayout3 = activity.pinLayout;

                pinLayout3.setErrorEnabled(false);

            } else {

                TextInputLayout pinLayout3 = activity.pinLayout;

                // The error is enabled before its color and text are set.
                pinLayout3.setErrorEnabled(true);

                TextInputLayout pinLayout2 = activity.pinLayout;

                // -65536 is 0xFFFF0000, opaque red in ARGB.
                int textColor = -65536;

                ColorStateList colorStateList = ColorStateList.valueOf(textColor);

                pinLayout2.setErrorTextColor(colorStateList);

                TextInputLayout pinLayout1 = activity.pinLayout;

                String invalidPasswordText = activity.textFormatter.getTranslation("onboard_wifi_form_password_field_invalid");

                pinLayout1.setError(invalidPasswordText);
            }
        }
    }
}
