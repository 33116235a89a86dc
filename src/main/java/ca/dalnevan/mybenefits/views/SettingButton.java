/*
 * Builds a settings row that inflates its own layout and, from XML attributes, becomes either a
 * section header or a tappable row with an optional switch or chevron. The three flags are read
 * once in the constructor and are final, so a row's kind cannot change later. isChecked, setSwitch
 * and setButtonText all branch on them. Click handling goes to the inner bound view, not to this
 * layout.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.geo.ThemeAttrs;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;

public class SettingButton extends RelativeLayout {

    /**
     * Read once from the styled attributes in the constructor.
     */
    public final boolean isHeader;
    public final boolean hasSwitch;
    public final boolean showChevron;

    /**
     * These ids are filled by SettingButton_ViewBinding during ButterKnife.bind.
     */
    @BindView(2131362849)
    TextView textView;
    @BindView(2131362855)
    View view;
    @BindView(2131362848)
    SwitchCompat switchView;
    @BindView(2131362854)
    ImageView chevron;

    public SettingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_setting_button, this);
        // Must come after inflate, because binding looks up children of the inflated layout.
        ButterKnife.bind(this, this);

        // Indexes 0 to 3 are positions within ThemeAttrs.attrsFour; reordering that array
        // changes which flag each read fills.
        TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs,
                ThemeAttrs.attrsFour, 0, 0);
        try {
            textView.setText(attributes.getString(0));
            isHeader = attributes.getBoolean(2, false);
            hasSwitch = attributes.getBoolean(3, false);
            showChevron = attributes.getBoolean(1, false);
        } finally {
            // recycle sits in finally, so the TypedArray is released even if a read throws.
            attributes.recycle();
        }

        // Set to division header or button
        if (isHeader) {
            // Header rows colour the inner view rather than this layout, and never show a chevron.
            view.setBackgroundResource(2131100770);
            textView.setTextColor(getResources().getColor(R.color
                    .setting_button_setting_header_textcolor));
            chevron.setVisibility(GONE);
        } else {
            setBackgroundColor(getResources().getColor(R.color.setting_button_setting_color));
            // Set chevron
            chevron.setVisibility(showChevron ? VISIBLE : GONE);
        }

        // Set to switch button
        if (hasSwitch) {
            // A switch hides the chevron even when showChevron is set, because this runs after the
            // chevron branch.
            switchView.setVisibility(VISIBLE);
            chevron.setVisibility(GONE);
        }

        // Update text style
        com.bumptech.glide.c_2.s(textView.getContext(), textView, 3, null);
    }

    public final boolean isChecked() {
        // A row without a switch always reports false, whatever state its hidden switch holds.
        if (hasSwitch) {
            return switchView.isChecked();
        }
        return false;
    }

    public String getButtonText() {
        return textView.getText().toString();
    }

    public void setButtonText(String text) {
        // Headers hide their text instead of updating it, so the given text is dropped.
        if (isHeader) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        }
    }

    public void setButtonTextColor(int colour) {
        textView.setTextColor(colour);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
        switchView.setOnCheckedChangeListener(l);

        // Replaces any listener set through setOnClickListener on the same inner view, so the
        // later call wins.
        view.setOnClickListener(new SwitchRowClickListener(this, 1));
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Enables the inner view so it takes taps. The listener goes there, not on this layout.
        view.setEnabled(true);
        view.setOnClickListener(listener);
    }

    public void setSwitch(boolean enable) {
        // Does nothing for rows without a switch.
        if (hasSwitch) {
            switchView.setChecked(enable);
        }
    }

    public void setTextAppearance(int resId) {
        textView.setTextAppearance(resId);
    }

}
