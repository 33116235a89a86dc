/*
 * Extends the material TabLayout to draw tab titles in a bold font and center them with equal side
 * margins. Each addTab records the longest title length seen so far, then applyTabMargins gives
 * every tab an equal share of the display width and splits the room left after an estimated title
 * width into left and right margins.
 */
package ca.dalnevan.mybenefits.mybenefits;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;

import util.StringUtils;

public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public int maxTabTextLength = 0;
    public final Typeface tabTypeface;

    public TabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        tabTypeface = ResourcesCompat.getFont(getContext(), R.font.muli_bold);
        applyTabMargins();
    }

    @Override
    public final void addTab(com.google.android.material.tabs.TabLayout.Tab tab) {
        super.addTab(tab);

        // The first child holds the tab views, and its child at the tab's position is the new tab;
        // its TextView gets the typeface and its length feeds maxTabTextLength.
        ViewGroup vg = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        int tabChildCount = vg.getChildCount();

        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = vg.getChildAt(i);

            if (tabViewChild instanceof TextView) {
                // Adjust tab title font type
                ((TextView) tabViewChild).setTypeface(tabTypeface, Typeface.NORMAL);

                String tabText = ((TextView) tabViewChild).getText().toString();

                if (!StringUtils.isEmpty(tabText)) {
                    // The value only grows, so removing a tab does not shrink it.
                    if (maxTabTextLength <= tabText.length()) {
                        maxTabTextLength = tabText.length();
                    }
                }
            }
        }

        applyTabMargins();
    }

    public final void applyTabMargins() {
        View view = getChildAt(0);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View tabView = viewGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof MarginLayoutParams) {
                    Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int displayWidth = size.x;
                    // A display 1080 px wide with 5 tabs gives 216 px per tab.
                    int tabWidth = displayWidth / viewGroup.getChildCount();


                    ((MarginLayoutParams) tabView.getLayoutParams()).leftMargin = (tabWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            12 * maxTabTextLength, getResources().getDisplayMetrics())) / 2;
                    ((MarginLayoutParams) tabView.getLayoutParams()).rightMargin = (tabWidth - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            12 * maxTabTextLength, getResources().getDisplayMetrics())) / 2;
                }
            }

            // Layout params were edited in place, so requestLayout is needed for the new margins
            // to take effect.
            requestLayout();
        }
    }
}
