package com.urbanairship.android.layout.view;

import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;

import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;

/**
 * Layout listener of a setup screen (kind 1): once the screen is laid out, accessibility focus
 * goes to the screen's anchor view (its toolbar, title or content), so a screen reader starts
 * there.
 */
public final class i implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;
    public final int kind;

    public i(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        // Cast without a check: target must be a BaseUserSetupActivity, whatever the kind.
        BaseUserSetupActivity activity = (BaseUserSetupActivity) this.target;
        // Until the anchor view exists, the listener stays registered and tries again on the next
        // layout pass.
        if (activity.anchorView != null) {
            // Removed first, so focus is sent once rather than on every later layout.
            activity.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity.anchorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
