package ca.dalnevan.mybenefits.brataDex;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the sign-in fields: kind 0 the phone number (shown with dashes, kept without), kind 1
 * the one-time code, kind 2 the PIN or password.
 */
public final class LoginTextWatcher implements TextWatcher {
    public final BrataDexActivity activity;
    public final int kind;
    /**
     * True only while afterTextChanged rewrites the phone field itself.
     */
    public boolean formatting;

    public LoginTextWatcher(BrataDexActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        BrataDexActivity a = this.activity;
        switch (this.kind) {
            case 0: {
                // The replace below calls this watcher again; that nested call is skipped.
                if (this.formatting) return;
                String text = editable.toString();
                String formatted = BrataDexActivity.formatMdn(a, text);
                // Replacing only when the text differs means the re-entered call finds nothing to
                // change.
                if (!formatted.equals(text)) {
                    this.formatting = true;
                    editable.replace(0, editable.length(), formatted);
                    this.formatting = false;
                }
                // Dashes are stripped, so mdn holds digits only, e.g. "123-456" becomes "123456".
                a.mdn = formatted.replaceAll("-", "");
                BrataDexActivity.clearErrors(a);
                a.onInputChanged();
                return;
            }
            case 1:
                // Typing in a field clears the error shown on it; every case then lets the
                // activity re-check the inputs.
                a.otpInputView.setErrorEnabled(false);
                a.onInputChanged();
                return;
            // Any kind other than 0 and 1 is treated as the PIN or password field.
            default:
                a.pin = editable.toString();
                a.passwordInputView.setErrorEnabled(false);
                a.onInputChanged();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
