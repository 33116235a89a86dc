/*
 * Attach-state callback whose kind field picks both the concrete type of owner and what happens on
 * attach and detach. Kind 0 runs a Runnable once, on the first attach. Kinds 1 and 2 remove a
 * touch-exploration listener from a scroll-hiding behavior on detach. Kinds 3 and 4 remove a
 * popup's global layout listener on detach and then unregister themselves. Any other kind
 * registers an ExplorationAwareView's touch listener on attach and removes it on detach, so that
 * pair can repeat across attach cycles.
 */
package app.ui.helpers;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import app.accessibility.ExplorationListener;

import app.menu.CascadingPopup;
import app.menu.StandardPopup;

import app.views.ExplorationAwareView;

public final class AccessibilityAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Fixes the owner type: 0 Runnable, 1 HideBottomViewOnScrollBehavior, 2
     * HideViewOnScrollBehavior, 3 CascadingPopup, 4 StandardPopup, and any other value
     * ExplorationAwareView. An owner that does not match its kind throws ClassCastException on the
     * first callback that casts it.
     */
    public final int kind;
    public final Object owner;

    public AccessibilityAttachListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private void onAttachStart(View view) {
    }

    private void onAttachEnd(View view) {
    }

    private void onAttachCheck(View view) {
    }

    private void onDetachStart(View view) {
    }

    private void onDetachEnd(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                // Removing itself before running makes kind 0 one-shot. A later attach never runs
                // the Runnable again, even if run throws.
                view.removeOnAttachStateChangeListener(this);
                ((Runnable) this.owner).run();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                // Kinds 1 to 4 do all their work on detach.
                break;
            default:
                // Registration needs a listener, an accessibility manager, and the view still
                // attached when this runs. If any of these is missing, nothing is added.
                ExplorationAwareView explorationView = (ExplorationAwareView) this.owner;
                if (explorationView.touchListener != null) {
                    AccessibilityManager accessibilityManager = explorationView.accessibilityManager;
                    if (accessibilityManager != null && explorationView.isAttachedToWindow()) {
                        accessibilityManager.addTouchExplorationStateChangeListener(explorationView.touchListener);
                        break;
                    }
                    return;
                }
                break;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 already unregistered itself during attach, so there is nothing to undo.
                return;
            case 1:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.owner;
                ExplorationListener bottomListener = hideBottomViewOnScrollBehavior.h_2;
                if (bottomListener != null) {
                    AccessibilityManager accessibilityManager = hideBottomViewOnScrollBehavior.g;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(bottomListener);
                        // Clearing the field turns a repeated detach into a no-op. Attach does
                        // nothing for this kind, so the listener is not registered again through
                        // this class.
                        hideBottomViewOnScrollBehavior.h_2 = null;
                        break;
                    }
                    return;
                }
                break;
            case 2:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.owner;
                ExplorationListener viewListener = hideViewOnScrollBehavior.c;
                if (viewListener != null) {
                    AccessibilityManager accessibilityManager2 = hideViewOnScrollBehavior.b;
                    if (accessibilityManager2 != null) {
                        accessibilityManager2.removeTouchExplorationStateChangeListener(viewListener);
                        // Same removal and clearing as kind 1, applied to the other behavior type.
                        hideViewOnScrollBehavior.c = null;
                        return;
                    }
                    return;
                }
                return;
            case 3:
                CascadingPopup cascadingPopup = (CascadingPopup) this.owner;
                ViewTreeObserver viewTreeObserver = cascadingPopup.treeObserver;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                    // a listener is removed. The stale observer is therefore replaced by the
                    // view's current one first.
                    if (!viewTreeObserver.isAlive()) {
                        cascadingPopup.treeObserver = view.getViewTreeObserver();
                    }
                    cascadingPopup.treeObserver.removeGlobalOnLayoutListener(cascadingPopup.layoutListener);
                }
                // Unregistering here limits the cleanup to a single run for each registration.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 4:
                StandardPopup standardPopup = (StandardPopup) this.owner;
                ViewTreeObserver viewTreeObserver2 = standardPopup.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        standardPopup.treeObserver = view.getViewTreeObserver();
                    }
                    standardPopup.treeObserver.removeGlobalOnLayoutListener(standardPopup.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                // Unlike kinds 1 and 2, the listener field stays set, so the next attach can
                // register the same listener again.
                ExplorationAwareView explorationView = (ExplorationAwareView) this.owner;
                AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener = explorationView.touchListener;
                if (touchExplorationStateChangeListener != null) {
                    AccessibilityManager accessibilityManager3 = explorationView.accessibilityManager;
                    if (accessibilityManager3 != null) {
                        accessibilityManager3.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
