/*
 * Assigns FormInputView's input layout and edit text from the children with matching ids under the
 * given root view, and stops with an error at bind time if either view is absent or of the wrong
 * type; unbinding does nothing.
 */
package ca.dalnevan.mybenefits.views.formfield;

import android.view.View;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class FormInputView_ViewBinding implements Unbinder {
  public FormInputView_ViewBinding(FormInputView target, View source) {
    // The quoted field name only feeds the error message raised when the view is missing or
    // mistyped.
    target.textInputLayout = (TextInputLayout) Utils.findRequiredViewAsType(source,
        R.id.form_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = (TextInputEditText) Utils.castView(Utils.findRequiredView(source,
        R.id.form_input_edit_text, "field 'textInputEditText'"),
        R.id.form_input_edit_text, "field 'textInputEditText'", TextInputEditText.class);
  }

    @Override
    public void unbind() {
    }
}
