/*
 * An abstract input wrapper around a TextInputLayout and an EditText bound by
 * CustomInputView_ViewBinding. The layout's hint serves as the label and errors go to the layout,
 * while text and focus listeners go to the inner field. Label text is HTML reduced to plain text
 * for display, and a required field gets an asterisk marker in front.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import app.widgets.CitySuggestionCallback;

import util.StringUtils;

public abstract class CustomInputView extends FrameLayout {

    public static final int DEFAULT_ITEM = 0;

    public ScrollView parentScrollView;
    public String labelText;
    public boolean required;

    @BindView(2131362065)
    TextInputLayout textInputLayout;

    @BindView(2131362064)
    EditText editText;

    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks up the parents until it finds a view whose parent is a LinearLayout or RelativeLayout
     * sitting directly in a ScrollView, and returns that view. For ScrollView > LinearLayout >
     * FrameLayout > field, it returns the FrameLayout.
     */
    public static View findScrollableAncestor(View view) {
        if (((view.getParent() instanceof LinearLayout) || (view.getParent() instanceof RelativeLayout))) {
            if (view.getParent().getParent() != null && view.getParent().getParent() instanceof ScrollView) {
                return view;
            }
        }
        return findScrollableAncestor((View) view.getParent());
    }

    public void setOnInputListener(CitySuggestionCallback inputListener) {
        return;
    }

    public String getLabelText() {
        CharSequence hint = textInputLayout.getHint();
        return hint != null ? hint.toString() : "";
    }

    public void setLabelText(String labelText) {
        textInputLayout.setHint(Html.fromHtml(labelText).toString());
        if (required) {
            String labelET = getLabelText();
            // Removes whitespace followed by an asterisk, such as the tail of "Name *", before the
            // marker is added again.
            String regex = "\\s\\*";
            labelET = labelET.replaceAll(regex, "");
            textInputLayout.setHint(Html.fromHtml(labelET));
            required = true;
            String labelET2 = " <font color='black'>* </font>" + getLabelText();
            textInputLayout.setHint(Html.fromHtml(labelET2).toString());
        }

    }

    public final void setError(String error) {
        // Errors that StringUtils.isNotEmpty rejects are ignored, so clearing an error goes
        // through setErrorEnabled(false).
        if (StringUtils.isNotEmpty(error)) {
            textInputLayout.setError(error);
        }
    }

    public final void setErrorEnabled(boolean enabled) {
        textInputLayout.setErrorEnabled(enabled);
    }

    public void setEditHintText(String hintText) {
        if (StringUtils.isNotEmpty(hintText)) {
            editText.setHint(hintText);
        }
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // Forwarded to the inner field, so listeners see its focus changes rather than this
        // frame's.
        editText.setOnFocusChangeListener(listener);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    @OnClick(2131362065)
    public void onViewClick() {
        return;
    }

    public void setParentScrollView(ScrollView scrollView) {
        this.parentScrollView = scrollView;
    }

}
