/*
 * Custom frame layout that inflates a Material text input field into itself, binds its input
 * layout and edit text by id, and applies a semibold font resource to the input layout when it is
 * constructed.
 */
package ca.dalnevan.mybenefits.views.formfield;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormInputView extends FrameLayout {
  @BindView(R.id.form_input_layout) TextInputLayout textInputLayout;
  @BindView(R.id.form_input_edit_text) TextInputEditText textInputEditText;

  public FormInputView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(getContext(), R.layout.view_form_input, this);
    // Binding has to follow the inflate call, because the views with these ids only exist under
    // this view once the layout has been inflated into it.
    ButterKnife.bind(this, this);
    textInputLayout.setTypeface(
        ResourcesCompat.getFont(getContext(), R.font.open_sans_semibold));
  }
}
