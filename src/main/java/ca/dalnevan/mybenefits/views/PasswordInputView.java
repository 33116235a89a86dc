/*
 * Builds a password field on CustomInputView and sets it up entirely in the constructor. It
 * inflates and binds its layout and gives the text input layout a font and a black hint color. It
 * masks input, reads its label from an XML attribute, and wires focus, text-change and
 * editor-action handlers. The field is marked not required.
 */
package ca.dalnevan.mybenefits.views;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import app.contest.ui.EditorActionHandler;
import app.geo.ThemeAttrs;
import widgets.EnterListener;
import app.widgets.FocusChangeDispatcher;

import butterknife.ButterKnife;

import com.urbanairship.android.layout.view.s_2;

public class PasswordInputView extends CustomInputView {
    public PasswordInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        required = false;
        View.inflate(getContext(), 2131558502, this);
        ButterKnife.bind(this, this);

        Typeface tf = ResourcesCompat.getFont(getContext(), 2131296271);
        textInputLayout.setTypeface(tf);
        textInputLayout.setHintTextColor(ColorStateList.valueOf(Color.BLACK));
        editText.setInputType(InputType.TYPE_CLASS_TEXT|129);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet, ThemeAttrs.attrsOne, 0, 0);
        try {
            // The label comes from index 0 of ThemeAttrs.attrsOne. When that attribute is absent,
            // null is passed on to setLabelText.
            labelText = a.getString(0);
        } finally {
            a.recycle();
        }
        setLabelText(labelText);
        setOnFocusChangeListener(new FocusChangeDispatcher(this, 0));

        editText.addTextChangedListener(new s_2(this, 2));

        // setFilters replaces any existing filters, so this 30-character length filter becomes the
        // field's only input filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        editText.setImeOptions(6);
        editText.setOnEditorActionListener(new EditorActionHandler(this, 2));
    }

    public EditText getEditText() {
        return editText;
    }

    public void setOnEnterListener(final EnterListener listener) {
    }

    public static final int defaultValue = 0;
}
