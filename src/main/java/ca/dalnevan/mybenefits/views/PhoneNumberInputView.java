/*
 * Handles phone numbers in the form 555-123-4567 as a DataInputView. It caps input at 12
 * characters, adds a PhoneNumberFormatter as an extra text watcher, and hides the error indicator
 * whenever focus is gained or lost.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.util.AttributeSet;

import app.contest.ui.EditorActionHandler;
import app.promocode.PhoneNumberFormatter;
import widgets.EnterListener;

public class PhoneNumberInputView extends DataInputView {
    public PhoneNumberInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final int getInputType() {
        return 3;
    }

    @Override
    public final int getMaxLength() {
        return 12;
    }

    @Override
    public final void setupListeners() {
        // In the layout editor no listeners are attached, so the preview skips the watcher,
        // formatter and editor-action handler.
        if (isInEditMode()) {
            return;
        }
        setupTextWatcherAndFilter();
        PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter();
        phoneNumberFormatter.formatting = false;
        editText.addTextChangedListener(phoneNumberFormatter);
        editText.setImeOptions(6);
        editText.setOnEditorActionListener(new EditorActionHandler(this, 3));
    }

    @Override
    public final boolean isValid(String phoneNumberText) {
        // The text needs three digits, a dash, three digits, a dash and four digits. 555-123-4567
        // passes, while 5551234567 and 555 123 4567 fail. A matching string is exactly 12
        // characters, equal to getMaxLength, so a full number fits the cap.
        return phoneNumberText.matches("\\d{3}-\\d{3}-\\d{4}") && phoneNumberText.length() <= 12;
    }

    @Override
    public final void onInputTextChanged() {

    }

    @Override
    public final void onFocusGained() {
        setErrorEnabled(false);
    }

    @Override
    public final void onFocusLost() {
        setErrorEnabled(false);
    }

    @Override
    public final void onRequiredChanged() {
        // The error shows when changed is false and is hidden when it is true.
        setErrorEnabled(!changed);
    }

    public void setOnEnterListener(final EnterListener listener) {
    }

    public static final int defaultValue = 0;
}
