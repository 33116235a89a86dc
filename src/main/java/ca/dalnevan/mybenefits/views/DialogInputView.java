/*
 * Base for fields whose value comes from a dialog rather than from typing. setupListeners makes
 * the edit text unfocusable with no input type and sends its clicks through a
 * ToolbarClickListener. The view acts as the dialog's dismiss and cancel listener, and both
 * callbacks do nothing. enableTextEntry makes the field focusable again and requests focus.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import listeners.ToolbarClickListener;

public abstract class DialogInputView extends DataInputView implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public DialogInputView(Context context) {
        super(context);
    }

    public final void enableTextEntry() {
        this.editText.setFocusable(true);
        this.editText.setFocusableInTouchMode(true);
        this.editText.requestFocus();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }

    @Override
    public void onInputTextChanged() {
        // Text arriving from a dialog should not leave the soft keyboard up.
        hideKeyboard();
    }

    // The field is not typed into; input comes from a dialog opened on click
    @Override
    public void setupListeners() {
        this.editText.setFocusable(false);
        this.editText.setFocusableInTouchMode(false);
        // Input type 0 is InputType.TYPE_NULL, so no soft keyboard opens for the field.
        this.editText.setInputType(0);
        // Once focus is disabled, this click listener is the only way into the field.
        this.editText.setOnClickListener(new ToolbarClickListener(this, 24));
    }

    public DialogInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
