/*
 * Builds a help or feedback row by inflating a layout into this RelativeLayout, binding its child
 * views, and reading a styled attribute that controls whether a trailing chevron appears. Clicks
 * are routed to an inner bound view rather than to the layout itself. The text setter also makes
 * the label visible.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.geo.ThemeAttrs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.c_2;

public class HelpFeedbackButton extends RelativeLayout {
    @BindView(2131362283)
    ImageView icon_img_view;

    @BindView(2131362284)
    TextView textView;

    @BindView(2131362285)
    View view;

    @BindView(2131362282)
    ImageView chevron;

    public final boolean showChevron;

    public HelpFeedbackButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(getContext(),  2131558573, this);
        ButterKnife.bind(this, this);
        // Attributes are resolved from the XML set against ThemeAttrs.attrsFour. Index 1 is the
        // chevron flag and defaults to false when it is absent.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet, ThemeAttrs.attrsFour, 0, 0);
        try {
            a.getString(0);
            showChevron = a.getBoolean(1, false);
        } finally {
            // recycle sits in finally, so the TypedArray is released even if reading it throws.
            a.recycle();
        }
        setBackgroundColor(getResources().getColor(2131100766));

        if (showChevron) {
            chevron.setVisibility(VISIBLE);
        } else {
            chevron.setVisibility(GONE);
        }
        c_2.s(textView.getContext(), textView, 3, null);
    }

    public String getButtonText() {
        return textView.getText().toString();
    }

    public void setButtonText(String str) {
        textView.setText(str);
        // The label is forced visible whenever text is set, whatever its visibility in the layout.
        textView.setVisibility(VISIBLE);
    }

    public void setButtonTextColor(int color) {
         textView.setTextColor(color);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The inner view gets the listener and is enabled first so it accepts taps. The
        // RelativeLayout's own click listener is never set.
        view.setEnabled(true);
        view.setOnClickListener(l);
    }

    public void setTextAppearance(int resId) {
        textView.setTextAppearance(resId);
    }

    public ImageView getImgView() {
        return icon_img_view;
    }
}
