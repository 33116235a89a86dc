/*
 * Immutable snapshot of four spacing values, given directly or read from a view. The insets
 * handler adds window insets to these values.
 */
package app.ui.helpers;

import android.view.View;

public final class InitialSpacing {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Captures the view's padding, not its margins, and passes it in the left, top, right, bottom
     * order of the other constructor.
     */
    public InitialSpacing(View view) {
        this(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public String toString() {
        return "InitialSpacing{left="
                + this.left
                + ", top="
                + this.top
                + ", right="
                + this.right
                + ", bottom="
                + this.bottom
                + "}";
    }

    public InitialSpacing(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
