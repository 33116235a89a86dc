/*
 * On the keyboard's Done action, copies the first layout's text into the activity's pin field,
 * then either starts off-network login with the next input layout or shows a translated
 * invalid-password error on the first layout.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;

import com.google.android.material.textfield.TextInputLayout;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {

    public final ManageBiometricActivity activity;

    public final TextInputLayout inputLayout;

    public final TextInputLayout nextInputLayout;

    public PhoneEditorActionListener(ManageBiometricActivity manageBiometricActivity, TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {

        activity = manageBiometricActivity;
        inputLayout = textInputLayout;
        nextInputLayout = textInputLayout2;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        boolean result;

        // 6 is EditorInfo.IME_ACTION_DONE; other actions return false and keep their default
        // handling.
        if (i == 6) {

            TextInputLayout inputLayout = this.inputLayout;

            EditText editText = inputLayout.getEditText();

            CharSequence editText2 = editText.getText();

            String editTextString = editText2.toString();

            ManageBiometricActivity activity = this.activity;
            // pin is overwritten before the check, so a rejected entry is still stored on the
            // activity.
            activity.pin = editTextString;

            String pinString = activity.pin;

            // The text is not trimmed before this check, so spaces are passed to isNotEmpty as
            // typed.
            boolean isPinValid = util.StringUtils.isNotEmpty(pinString);

            if (isPinValid) {

                TextInputLayout textInputLayout1 = nextInputLayout;
                activity.startOffNetworkLogin(textInputLayout1);

            } else {

                TextInputLayout errorInputLayout = this.inputLayout;

                String invalidPasswordText = activity.textFormatter.getTranslation("onboard_wifi_form_password_field_invalid");

                errorInputLayout.setError(invalidPasswordText);

                TextInputLayout deletePhoneLayout = this.inputLayout;
                deletePhoneLayout.setErrorEnabled(true);
            }

            // Done is consumed whether or not the PIN is accepted, so the default Done handling is
            // skipped in both cases.
            result = true;

        } else {
            result = false;
        }
        return result;
    }
}
