/*
 * An abstract base for labelled form fields: a TextInputLayout and an EditText inflated from
 * getLayoutResId, bound with ButterKnife, styled, and given their input type. The constructors
 * then read an optional label attribute, install a FocusChangeDispatcher and call the subclass's
 * setupListeners, so subclass overrides run before the subclass's own constructor body. Subclasses
 * supply the input type, length limit, validation and listeners. The base keeps the required,
 * changed and feedback flags, the input callback and the ScrollView used by scrollIntoView.
 */
package ca.dalnevan.mybenefits.views;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputLayout;
import com.urbanairship.android.layout.view.s_2;

import app.geo.ThemeAttrs;
import util.StringUtils;
import app.widgets.CitySuggestionCallback;
import app.widgets.FocusChangeDispatcher;

public abstract class DataInputView extends FrameLayout {

    public static final int DEFAULT_ITEM = 0;

    public ScrollView parentScrollView;
    public String labelText;
    public boolean editable = true;
    public boolean feedback;
    public boolean changed = false;
    public boolean required = false;
    public CitySuggestionCallback inputCallback;

    @BindView(2131362977)
    TextInputLayout textInputLayout;

    @BindView(2131362158)
    EditText editText;

    public DataInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because setLabelText and setOnFocusChangeListener below both
        // use the bound views.
        inflateLayout();

        // Index 0 of ThemeAttrs.attrsOne supplies the label, and the TypedArray is recycled even
        // if reading it throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, ThemeAttrs.attrsOne, 0, 0);
        try {
            labelText = a.getString(0);
        } finally {
            a.recycle();
        }

        if (labelText != null) {
            setLabelText(labelText);
        }
        setOnFocusChangeListener(new FocusChangeDispatcher(this, 1));
        // Called last, so overrides such as CityInputView's find the views already bound.
        setupListeners();

    }

    public DataInputView(Context context) {
        super(context);
        inflateLayout();

        setOnFocusChangeListener(new FocusChangeDispatcher(this, 1));
        setupListeners();
    }

    public abstract int getInputType();

    public abstract int getMaxLength();

    public abstract boolean isValid(String input);

    public abstract void onInputTextChanged();

    public abstract void setupListeners();

    public void onFocusLost() {

    }

    public void onFocusGained() {

    }

    public void onRequiredChanged() {

    }

    /**
     * This is the same search as CustomInputView.findScrollableAncestor. It returns null when no
     * matching ScrollView ancestor exists.
     */
    public static View findScrollableAncestor(View view) {
        if (((view.getParent() instanceof LinearLayout) || (view.getParent() instanceof RelativeLayout))) {
            if (view.getParent().getParent() != null && view.getParent().getParent() instanceof ScrollView) {
                return view;
            }
        }
        // When the parent is not a View, the walk ends.
        if (!(view.getParent() instanceof View)) {
            return null;
        }
        return findScrollableAncestor((View) view.getParent());
    }

    public void markRequired() {
        required = true;
        // Builds on the current hint, so the label must already be set, and each call adds another
        // marker in front of whatever is there.
        String labelET = " <font color='black'>* </font>" + getLabelText();
        textInputLayout.setHint(Html.fromHtml(labelET).toString());
    }

    public final void hideKeyboard() {
        // Nothing happens unless this view or a child holds focus, and HIDE_NOT_ALWAYS leaves open
        // a keyboard the user opened explicitly.
        if (!hasFocus()) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setOnInputListener(CitySuggestionCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    public void setParentScrollView(ScrollView scrollView) {
        this.parentScrollView = scrollView;
    }

    public void scrollIntoView() {
        if (!hasFocus() || parentScrollView == null) {
            return;
        }

        // Counts the pixels by which the field's bottom lies below the visible area. With bottom
        // 900, ScrollView height 600 and scrollY 200 this starts at 100, then one margin dimension
        // is added; zero or less means the field is already in view, and nothing scrolls.
        int offset = getBottom() - parentScrollView.getHeight() - parentScrollView.getScrollY();
        offset += getResources().getDimensionPixelSize(2131167241);

        // getBottom is measured from the direct parent, so when that parent is not the
        // ScrollView's child, the top of the ancestor found below is added to reach scroll
        // coordinates.
        if (!(getParent().getParent() instanceof ScrollView)) {
            View rootViewOfScroll = findScrollableAncestor(this);
            if (rootViewOfScroll != null) {
                offset += rootViewOfScroll.getTop();
            }
        }

        if (offset > 0) {
            parentScrollView.smoothScrollBy(0, offset);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getLabelText() {
        CharSequence hint = textInputLayout.getHint();
        return hint != null ? hint.toString() : "";
    }

    public void setLabelText(String labelText) {
        // The label is HTML reduced to plain text for the hint. For a required field, the " *"
        // pattern is removed first so that markRequired adds a single marker.
        textInputLayout.setHint(Html.fromHtml(labelText).toString());
        c_2.t(editText, labelText);
        if (required) {
            String labelET = getLabelText().replaceAll("\\s\\*", "");
            textInputLayout.setHint(Html.fromHtml(labelET));
            markRequired();
        }
    }

    public final void setError(String error) {
        // Errors that StringUtils.isNotEmpty rejects are ignored; clear an error with
        // setErrorEnabled(false).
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

    public void setEditable(boolean editable) {
        // setFocusableInTouchMode(true) also makes the field focusable again after it was
        // disabled, which cleared focusability.
        if (editable) {
            editText.setEnabled(true);
            editText.setFocusableInTouchMode(true);
            return;
        }
        editText.setEnabled(false);
        editText.setFocusable(false);
    }

    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // Forwarded to the inner field, and the constructors install the FocusChangeDispatcher
        // through this method.
        editText.setOnFocusChangeListener(listener);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }
    @OnClick(2131362977)
    public void onViewClick() {
        return;
    }

    /**
     * Called from the constructor before subclass fields are initialised, so an override must
     * return a constant, as CityInputView's does.
     */
    public int getLayoutResId() {
        return 2131558503;
    }

    public final void setupTextWatcherAndFilter() {
        // CityInputView calls this from setupListeners. It adds the watcher and replaces any
        // existing input filters with a single limit of getMaxLength characters.
        s_2 textChangeWatcher = new s_2(this, 3);
        editText.addTextChangedListener(textChangeWatcher);
        InputFilter maxLengthFilter = new InputFilter.LengthFilter(getMaxLength());
        editText.setFilters(new InputFilter[]{maxLengthFilter});
    }


    public final void inflateLayout() {
        inflate(getContext(), getLayoutResId(), this);
        ButterKnife.bind(this, this);
        Typeface typeface = ResourcesCompat.getFont(getContext(), 2131296271);
        textInputLayout.setHintTextColor(ColorStateList.valueOf(Color.BLACK));
        textInputLayout.setTypeface(typeface);
        editText.setInputType(getInputType());
    }

}
