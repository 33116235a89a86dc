/*
 * Keeps a phone field formatted while the user types and mirrors it into the activity: after each
 * edit the text is reformatted once, stripped of the listed punctuation into activity.mdn, and
 * primaryButton is enabled once mdn has at least 10 characters.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;

import com.google.android.material.textfield.TextInputLayout;

import app.shared.FormValidators;

public final class PhoneNumberTextWatcher implements TextWatcher {

    public final ManageBiometricActivity activity;

    public final TextInputLayout inputLayout;

    public PhoneNumberTextWatcher(ManageBiometricActivity manageBiometricActivity, TextInputLayout textInputLayout) {
        activity = manageBiometricActivity;
        inputLayout = textInputLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        String editableString = editable.toString();

        ManageBiometricActivity activity = this.activity;

        boolean ready = activity.ready;

        // The flag skips reformatting for the change made by the replace below.
        if (!ready && editableString != null) {

            ready = true;
            activity.ready = ready;

            String formattedPhoneNumber = FormValidators.formatPhoneNumber(editableString);

            int start = 0;

            int editableStringLength = editableString.length();

            // replace fires afterTextChanged again before returning; that nested call sees ready
            // true, resets it to false and sets mdn from the formatted text, after which this
            // outer call sets mdn from the pre-format string.
            editable.replace(start, editableStringLength, formattedPhoneNumber, start, formattedPhoneNumber.length());
        } else {
            activity.ready = false;
        }

        activity.mdn = editableString.replaceAll("[\\-\\s.()+#%$*]", "");

        String activityMdn = activity.mdn;

        int mdnLength = activityMdn.length();

        // E.g. "123-456-7890" strips to "1234567890", 10 characters, which enables the button; 9
        // characters leaves it disabled.
        boolean enabled = mdnLength >= 10;

        activity.primaryButton.setEnabled(enabled);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        String originalPhone;

        TextInputLayout mdnLayout = this.inputLayout;

        originalPhone = mdnLayout.getEditText().getText().toString();

        String updatedPhone = FormValidators.formatPhoneNumber(originalPhone);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
