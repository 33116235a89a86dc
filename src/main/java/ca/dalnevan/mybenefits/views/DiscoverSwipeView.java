package ca.dalnevan.mybenefits.views;

import android.widget.FrameLayout;

public abstract class DiscoverSwipeView extends FrameLayout {

    protected DiscoverSwipeView() {
        // A null context is passed, so constructing a subclass fails inside the view constructor.
        super(null);
    }

}
