package com.urbanairship.android.layout.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;
import ca.dalnevan.mybenefits.views.DataInputView;
import ca.dalnevan.mybenefits.views.PasswordInputView;

/**
 * The app's text watchers, merged into one class; kind decides how target is cast: 1 the PIN field
 * of ManageBiometricActivity, 2 a PasswordInputView, 3 a DataInputView, 4 the search filter of the
 * nearby search view.
 */
public final class s_2 implements TextWatcher {
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Any kind other than 1, 2 or 3 treats target as a Filter.
        switch (kind) {
            case 1:
                // Typing clears the PIN error shown by the focus check.
                ((ManageBiometricActivity) target).pinLayout.setErrorEnabled(false);
                return;
            // Any edit clears the password error.
            case 2:
                ((PasswordInputView) target).setErrorEnabled(false);
                return;
            case 3:
                DataInputView input = (DataInputView) target;
                // changed takes the validity of the new text before the view is notified, so the
                // view reads the fresh value.
                input.changed = input.isValid(s.toString());
                input.onInputTextChanged();
                return;
            // Filter.filter works asynchronously on the typed text; the results arrive later.
            default:
                ((Filter) target).filter(s);
        }
    }
}
