/*
 * Keeps a toolbar's hidden and shown vertical offsets and shifts this web view down by the
 * toolbar's height when that toolbar is attached.
 */
package ca.dalnevan.mybenefits.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import app.shared.GestureDirectionListener;

import app.widgets.ScrollCallbackWebView;

/**
 * WebView enhanced with functionality to hide/show a given toolbar when scrolling.
 */
public class ScrollingWebView extends ScrollCallbackWebView {

    public VirginToolbarSimple toolbar;

    public float toolbarStartY;
    public float toolbarHiddenY;
    public float toolbarShownY;
    public float scrollRange;

    public ScrollingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        scrollEnabled = true;

        GestureDirectionListener onSwipeListener = new GestureDirectionListener(this, 1);
        new GestureDetector(getContext(), onSwipeListener, null);
    }

    public void setToolbar(VirginToolbarSimple toolbar) {
        this.toolbar = toolbar;
        toolbarStartY = toolbar.getTranslationY();
        // The hidden position is the start offset moved up by the measured height. For example,
        // start 0 and height 56 give hidden -56, shown 0 and scrollRange 56. An unmeasured toolbar
        // has height 0, so scrollRange is 0.
        toolbarHiddenY = toolbarStartY + (-1 * toolbar.getMeasuredHeight());
        toolbarShownY = toolbarStartY;
        scrollRange = toolbarShownY - toolbarHiddenY;
        toolbar.setTranslationY(toolbarShownY);
        // Moves this view down by the toolbar height so its content starts below the shown
        // toolbar.
        setTranslationY(scrollRange);
    }
}
