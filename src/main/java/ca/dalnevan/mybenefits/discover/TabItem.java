/*
 * TextView tab that can be flagged as first or last. On every measure pass it recomputes its outer
 * margin from its measured width, so that it sits centred at the start or end of a row. The flags
 * must be set before layout runs, because they are read only during measuring.
 */
package ca.dalnevan.mybenefits.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.d_2;

public class TabItem extends TextView
{

    public boolean isFirst;
    public boolean isLast;

    public TabItem(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    private int getModifiedMargin()
    {
        // Example: a widthPixels of 1080 and a measured width of 200 give 540 - 100 = 440. Each
        // half is rounded down, and a tab wider than widthPixels gets a negative margin.
        return d_2.g(getContext()).widthPixels / 2 - getMeasuredWidth() / 2;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int oldLeftMargin = layoutParams.leftMargin;
        int oldRightMargin = layoutParams.rightMargin;
        // Both margins are reset first, so a tab that stops being first or last loses its margin;
        // a tab flagged as both only gets the left one.
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        if (isFirst)
        {
            layoutParams.leftMargin = getModifiedMargin();
        }
        else if (isLast)
        {
            layoutParams.rightMargin = getModifiedMargin();
        }
        // setLayoutParams requests a new layout, so it is called only when a margin really
        // changed; calling it on every pass would keep triggering layouts.
        if (oldLeftMargin != layoutParams.leftMargin || oldRightMargin != layoutParams.rightMargin)
        {
            setLayoutParams(layoutParams);
        }
    }

    public void setIsFirst(boolean isFirst)
    {
        this.isFirst = isFirst;
    }

    public void setIsLast(boolean isLast)
    {
        this.isLast = isLast;
    }
}
