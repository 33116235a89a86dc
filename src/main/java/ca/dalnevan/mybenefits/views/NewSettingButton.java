/*
 * Builds a settings row with a label, an optional second line, and either a chevron or a switch,
 * chosen by two boolean XML attributes read once in the constructor. When both are requested, the
 * switch wins and the chevron stays hidden. Clicks are routed to an inner bound view.
 * setOnCheckedChangeListener listens to the switch and also puts a SwitchRowClickListener on that
 * same inner view.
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

import com.bumptech.glide.c_2;

public class NewSettingButton extends RelativeLayout {

    @BindView(2131362849)
    TextView textView;

    @BindView(2131362850)
    TextView textView2;

    @BindView(2131362854)
    ImageView chevron;

    @BindView(2131362848)
    SwitchCompat switchView;

    @BindView(2131362855)
    View view;

    public final boolean hasSwitch;
    public final boolean hasChevron;

    public NewSettingButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(), 2131558688, this);
        ButterKnife.bind(this, this);
        // This reads the same attrsFour set as HelpFeedbackButton: index 1 is the chevron flag and
        // index 3 is the switch flag. Both default to false.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet, ThemeAttrs.attrsFour, 0, 0);
        try {
            a.getString(0);
            hasSwitch = a.getBoolean(3, false);
            hasChevron = a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
        setBackgroundColor(getResources().getColor(2131100766));
        // Chevron visibility is set here first and overridden below when a switch is present. So
        // with both flags true, the chevron ends up GONE.
        chevron.setVisibility(hasChevron ? VISIBLE : GONE);
        if (hasSwitch) {
            switchView.setVisibility(VISIBLE);
            chevron.setVisibility(GONE);
            c_2.s(getContext(), view, 8, null);
        } else {
            c_2.s(getContext(), view, 3, null);
        }
    }

    public final boolean isSwitchChecked() {
        // Rows without a switch always report false, whatever state the hidden switch holds.
        return hasSwitch ? switchView.isChecked() : false;
    }

    public String getButtonText() {
        return textView.getText().toString();
    }

    public void setButtonText(String str) {
        textView.setText(str);
        textView.setVisibility(VISIBLE);
    }

    public void setButtonText2(String str) {
        textView2.setText(str);
        textView2.setVisibility(VISIBLE);
    }

    public void setButtonTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
        // This call and setOnClickListener both replace the same inner view's click listener, so
        // whichever is called last decides what a row tap does.
        view.setOnClickListener(new SwitchRowClickListener(this, 0));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        view.setEnabled(true);
        view.setOnClickListener(l);
    }

    public void setSwitch(boolean z) {
        if (hasSwitch) {
            // Rows without a switch ignore this call, which keeps isSwitchChecked returning false
            // for them.
            switchView.setChecked(z);
        }
    }

    public void setTextAppearance(int resId) {
        textView.setTextAppearance(resId);
    }
}
