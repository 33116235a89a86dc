/*
 * Supplies the email field's settings to DataInputView through overrides: an input type, a
 * 50-character cap, and validation against Android's Patterns.EMAIL_ADDRESS. Text watching and
 * filtering come from the inherited setupTextWatcherAndFilter.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class EmailInputView extends DataInputView {

    public EmailInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final int getInputType() {
        return 33;
    }

    @Override
    public final int getMaxLength() {
        return 50;
    }

    @Override
    public final void setupListeners() {
        setupTextWatcherAndFilter();
    }

    @Override
    public final boolean isValid(String text) {
        // matches() must cover the whole string, so an address with extra text around it fails,
        // and so does an empty string.
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    @Override
    public final void onInputTextChanged() {

    }

    public void setOnEditorActionListener(final TextView.OnEditorActionListener listener) {
        // The Done action is set before the listener is attached, so the keyboard offers that
        // action to the listener.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(listener);
    }
}
