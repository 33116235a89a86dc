/*
 * Watches two text fields on GiveFeedbackActivity. It updates the characters-left counter for the
 * feedback text, or formats and stores the phone number as the user types. In both modes the send
 * button is enabled only while the feedback text field is non-empty.
 */
package ca.dalnevan.mybenefits.settings;

import android.text.Editable;
import android.text.TextWatcher;

import app.shared.FormValidators;
import util.StringUtils;

public final class FeedbackTextWatcher implements TextWatcher {
    // 0 watches the feedback text, any other value watches the phone number field
    public final int variant;
    public final GiveFeedbackActivity activity;

    public FeedbackTextWatcher(GiveFeedbackActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    private void skipEdit(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void skipFocus(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void skipClick(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int i, int i2, int i3) {
        switch (this.variant) {
            case 0:
                return;
            default:
                FormValidators.formatPhoneNumber(this.activity.phoneNumberInputView.getEditText().getText().toString());
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int i, int i2, int i3) {
        switch (this.variant) {
            default:
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.variant) {
            case 0:
                // Counts down from a limit of 250. For example, 249 characters typed leaves 1 and
                // uses the singular key, as does 0 or less; 248 typed leaves 2 and uses the plural
                // key.
                int remaining = 250 - editable.toString().length();
                if (remaining <= 1) {
                    this.activity.charTextView.setText(remaining + " " + this.activity.textFormatter.getTranslation("settings_feedback_text_char_left"));
                } else {
                    this.activity.charTextView.setText(remaining + " " + this.activity.textFormatter.getTranslation("settings_feedback_text_chars_left"));
                }
                // The button follows activity.editText, not necessarily the field being watched,
                // so both modes apply the same rule.
                if (StringUtils.isNotEmpty(this.activity.editText.getText().toString())) {
                    this.activity.button.setEnabled(true);
                    return;
                } else {
                    this.activity.button.setEnabled(false);
                    return;
                }
            default:
                String text = editable.toString();
                // Replacing the text below calls afterTextChanged again. That nested call sees
                // sendInProgress set, clears it and skips formatting, so each edit is formatted
                // once and does not loop.
                if (this.activity.sendInProgress || text == null) {
                    this.activity.sendInProgress = false;
                } else {
                    this.activity.sendInProgress = true;
                    String formattedPhoneNumber = FormValidators.formatPhoneNumber(text);
                    editable.replace(0, text.length(), formattedPhoneNumber, 0, formattedPhoneNumber.length());
                }
                // Removes dashes, spaces, dots, parentheses and + # % $ * from the text; for
                // example "(555) 123-4567" becomes "5551234567". On the outer call, text is the
                // value before formatting.
                this.activity.phoneNumber = text.replaceAll("[\\-\\s.()+#%$*]", "");
                if (StringUtils.isNotEmpty(this.activity.editText.getText().toString())) {
                    this.activity.button.setEnabled(true);
                    return;
                } else {
                    this.activity.button.setEnabled(false);
                    return;
                }
        }
    }
}
