/*
 * Fills DataInputView's text layout and edit text from the views under the given root. Clicks on
 * the text layout go to an ActivityClickListener built with code 12, and unbind does nothing.
 */
package ca.dalnevan.mybenefits.views;

import app.contest.ui.ActivityClickListener;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class DataInputView_ViewBinding implements Unbinder {
  public DataInputView_ViewBinding(DataInputView dataInputView, View view) {
    View view2 = Utils.findRequiredView(view, 2131362977, "field 'textInputLayout' and method 'onViewClick'");
    dataInputView.textInputLayout = (TextInputLayout) Utils.castView(view2, 2131362977, "field 'textInputLayout'", TextInputLayout.class);
    view2.setOnClickListener(new ActivityClickListener(dataInputView, 12));

    // The lookup is required, so a missing id or a view that is not an EditText throws.
    dataInputView.editText = (EditText) Utils.castView(Utils.findRequiredView(view, 2131362158, "field 'editText'"), 2131362158, "field 'editText'", EditText.class);
  }

    @Override
    public void unbind() {
    }
}
