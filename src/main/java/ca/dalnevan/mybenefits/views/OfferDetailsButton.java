/*
 * Builds a clickable offer-details row whose label comes from an XML attribute at construction
 * time and can be replaced later. The row sets its own clickability and minimum height before
 * inflating its layout, so the whole row reacts to taps. Background color changes apply to the
 * inner constraint layout rather than to this LinearLayout.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.geo.ThemeAttrs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.c_2;

import util.StringUtils;

public class OfferDetailsButton extends LinearLayout {
    @BindView(2131362963)
    TextView textView;

    @BindView(2131362599)
    ConstraintLayout offerDetailsConstraint;

    public final String text;

    public OfferDetailsButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setClickable(true);
        setMinimumHeight(getResources().getDimensionPixelSize(2131167085));
        View.inflate(getContext(), 2131558667, this);
        ButterKnife.bind(this, this);
        c_2.s(textView.getContext(), textView, 3, null);
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet, ThemeAttrs.attrsTwo, 0, 0);
        try {
            // text is null when the attribute is absent, and the TextView then shows an empty
            // label.
            text = a.getString(0);
        } finally {
            a.recycle();
        }
        textView.setText(text);
    }

    public void setBackground(int resourceColor) {
        // The value goes straight to setBackgroundColor, so callers must pass a resolved color
        // int, not a resource id.
        offerDetailsConstraint.setBackgroundColor(resourceColor);
    }

    public void setText(String val) {
        // Values rejected by StringUtils.hasText leave the current label, from XML or an earlier
        // call, in place.
        if (StringUtils.hasText(val)) {
            textView.setText(val);
        }
    }
}
