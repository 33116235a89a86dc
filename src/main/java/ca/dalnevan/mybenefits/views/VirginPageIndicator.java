/*
 * Lays out page indicators in a horizontal row and follows a SnappingRecyclerView by adding a
 * PageIndicatorListener to that list's snapListeners.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.widgets.PageIndicatorListener;

public class VirginPageIndicator extends LinearLayout {

    public final ArrayList indicators = new ArrayList<>();

    public int selectedPage = 0;

    public VirginPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Each call adds another listener and none is removed, so calling this twice with the same
     * list registers two listeners.
     */
    public void setRecyclerView(SnappingRecyclerView recyclerView) {
        PageIndicatorListener pageIndicatorListener = new PageIndicatorListener(this);
        recyclerView.snapListeners.add(pageIndicatorListener);
    }
}
