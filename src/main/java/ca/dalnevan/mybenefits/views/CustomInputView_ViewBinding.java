/*
 * Fills CustomInputView's text layout and edit text from the views under the given root. Clicks on
 * the text layout go to an ActivityClickListener built with code 11, and unbind does nothing.
 */
package ca.dalnevan.mybenefits.views;

import app.contest.ui.ActivityClickListener;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class CustomInputView_ViewBinding implements Unbinder {
  public CustomInputView_ViewBinding(CustomInputView customInputView, View view) {
    // A missing id or a view of the wrong class throws, with the field name in the message.
    View view2 = Utils.findRequiredView(view, 2131362065, "field 'textInputLayout' and method 'onViewClick'");
    customInputView.textInputLayout = (TextInputLayout) Utils.castView(view2, 2131362065, "field 'textInputLayout'", TextInputLayout.class);
    view2.setOnClickListener(new ActivityClickListener(customInputView, 11));

    customInputView.editText = (EditText) Utils.castView(Utils.findRequiredView(view, 2131362064, "field 'editText'"), 2131362064, "field 'editText'", EditText.class);
  }

    @Override
    public void unbind() {
    }
}
