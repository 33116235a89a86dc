package ca.dalnevan.mybenefits.brataDex;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks a sign-in field when it loses focus: kind 0 the phone number (10 digits), kind 1 the PIN
 * or password (not blank).
 */
public final class BrataDexFocusListener implements View.OnFocusChangeListener {
    public final BrataDexActivity activity;
    public final int kind;

    public BrataDexFocusListener(BrataDexActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Checked only when the field loses focus, so typing never shows an error.
        if (hasFocus) return;
        BrataDexActivity a = this.activity;
        if (this.kind == 0) {
            TextInputLayout layout = a.phoneNumberInputView;
            // Checks a.mdn, not the field's text. An empty number is not flagged, and any length
            // of 10 or more passes: 6 characters fail, while 10 or 11 pass.
            if (a.mdn.isEmpty() || a.mdn.length() >= 10) {
                layout.setErrorEnabled(false);
            } else {
                layout.setErrorEnabled(true);
                layout.setError(a.localizedStrings.getTranslation("onboard_wifi_error_phone"));
                a.logPhoneFormError();
            }
        } else {
            TextInputLayout layout = a.passwordInputView;
            // Trimmed, so spaces alone count as blank. Unlike the phone check, an empty field is
            // flagged.
            String text = layout.getEditText().getText().toString().trim();
            if (text.isEmpty()) {
                layout.setErrorEnabled(true);
                layout.setError(a.localizedStrings.getTranslation("onboard_wifi_form_password_field_invalid"));
            } else {
                layout.setErrorEnabled(false);
            }
        }
    }
}
