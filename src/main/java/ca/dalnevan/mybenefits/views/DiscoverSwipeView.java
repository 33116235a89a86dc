/*
 * An abstract frame holding a SnappingRecyclerViewBase list, which its ViewBinding fills from the
 * layout.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.widgets.SnappingRecyclerViewBase;

public abstract class DiscoverSwipeView extends FrameLayout {

    /** Bound by DiscoverSwipeView_ViewBinding from R.id.list. */
    public SnappingRecyclerViewBase listView;

    protected DiscoverSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
