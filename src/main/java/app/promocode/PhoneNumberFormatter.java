package app.promocode;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats the phone number field as the user types, e.g. "4165550123" becomes "416-555-0123" (the
 * form PhoneNumberInputView accepts, 12 characters). The flag skips the pass fired by its own
 * replace.
 */
public final class PhoneNumberFormatter implements TextWatcher {
    public boolean formatting;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String phone = editable.toString();
        // The replace below calls afterTextChanged again before returning. That nested pass only
        // clears the flag, so the text is not formatted twice.
        if (!formatting) {
            formatting = true;
            String formatted = format(phone);
            editable.replace(0, phone.length(), formatted, 0, formatted.length());
        } else {
            formatting = false;
        }
    }

    static String format(String phone) {
        String digits = phone.replaceAll("\\D", "");
        // Digits beyond ten are dropped, so "41655501239" gives "416-555-0123".
        if (digits.length() > 10) {
            digits = digits.substring(0, 10);
        }
        // Up to three digits stay bare, and four to six get one hyphen: "41655" gives "416-55".
        if (digits.length() <= 3) {
            return digits;
        }
        if (digits.length() <= 6) {
            return digits.substring(0, 3) + "-" + digits.substring(3);
        }
        return digits.substring(0, 3) + "-" + digits.substring(3, 6) + "-" + digits.substring(6);
    }
}
