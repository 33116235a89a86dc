/*
 * One-shot attach listener used the same way for every kind. On the first attach it unregisters
 * itself and asks the view to re-apply insets. Detach does nothing.
 */
package app.ui.helpers;

import android.view.View;

public final class InsetsApplier implements View.OnAttachStateChangeListener {

    public final int kind;

    public InsetsApplier(int kind) {
        this.kind = kind;
    }

    private void onAttachHook(View view) {
    }

    private void onDetachHook(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                // Removing the listener before the request keeps later attaches from triggering it
                // again.
                view.removeOnAttachStateChangeListener(this);
                view.requestApplyInsets();
                break;
            default:
                view.removeOnAttachStateChangeListener(this);
                view.requestApplyInsets();
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
            default:
        }
    }
}
