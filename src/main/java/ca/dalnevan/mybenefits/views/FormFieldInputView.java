/*
 * Text input whose limits come from a FormField model: maximum length from maxvalue (100 when no
 * field is set), minimum length from minvalue, and allowed characters from the validation rule.
 * The constructor stores the field before setting the label and installing the text watcher and
 * filter, since getMaxLength and isValid read it. Each text change reports onAccept or onReject to
 * the input callback, based on the inherited changed flag.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.widget.TextView;

import ca.dalnevan.mybenefits.models.FormField;

public final class FormFieldInputView extends DataInputView {
    public FormField formField;

    public FormFieldInputView(Context context, String str, FormField formField) {
        super(context);
        setFormField(formField);
        setLabelText(str);
        setupTextWatcherAndFilter();
    }

    private void setFormField(FormField formField) {
        this.formField = formField;
    }

    @Override
    public final int getInputType() {
        // 1 is InputType.TYPE_CLASS_TEXT, plain text entry.
        return 1;
    }

    @Override
    public final int getMaxLength() {
        FormField formField = this.formField;
        return formField != null ? formField.maxvalue : 100;
    }

    @Override
    public final boolean isValid(String str) {
        // Unlike getMaxLength, this requires formField to be set. Example: with minvalue 2 and
        // rule NUM, "12" passes, "1" fails on length and "1a" fails the pattern.
        int length = str.length();
        FormField formField = this.formField;
        if (length < formField.minvalue) {
            return false;
        }
        // Every pattern uses +, so empty text fails these rules even when minvalue is 0.
        switch (formField.getValidationRule()) {
            case ALPHA:
                return str.matches("[a-zA-Z]+");
            case NUM:
                return str.matches("[0-9]+");
            case ALPHANUMERIC:
                // Also allows space, comma, period, apostrophe and hyphen, so "St. John's" passes.
                return str.matches("[A-Za-z0-9 ,.'-]+");
            default:
                // Any other rule accepts any text that meets the minimum length.
                return true;
        }
    }

    @Override
    public final void onInputTextChanged() {
        // Each change tells the form whether the field now holds a valid value.
        if (inputCallback != null) {
            if (changed) {
                inputCallback.onAccept();
            } else {
                inputCallback.onReject();
            }
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        // IME option 6 is EditorInfo.IME_ACTION_DONE, so the keyboard shows a Done key that
        // triggers the given listener.
        this.editText.setImeOptions(6);
        this.editText.setOnEditorActionListener(onEditorActionListener);
    }

    @Override
    public final void setupListeners() {
        setupTextWatcherAndFilter();
    }

    public final void clearFieldFocus() {
        // The keyboard is hidden before focus is dropped.
        hideKeyboard();
        this.editText.clearFocus();
    }
}
