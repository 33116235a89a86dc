/*
 * Handles a masked six-digit numeric PIN as a DataInputView. The field is capped at 6 characters
 * and the error indicator is hidden on every focus change.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import app.contest.ui.EditorActionHandler;
import widgets.EnterListener;

public class PinInputView extends DataInputView {
    public PinInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    @Override
    public final int getMaxLength() {
        return 6;
    }

    @Override
    public final void setupListeners() {
        setupTextWatcherAndFilter();
        editText.setImeOptions(6);
        editText.setOnEditorActionListener(new EditorActionHandler(this, 4));
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public final boolean isValid(String pinText) {
        // The text must be all digits and exactly six long. 123456 passes, while 12345 and 12a456
        // fail, and an empty string fails the \d+ check.
        return pinText.matches("\\d+") && pinText.length() == 6;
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


    public void setOnEnterListener(final EnterListener listener) {
    }

    public static final int defaultValue = 0;
}
