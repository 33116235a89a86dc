package app.shared;

/**
 * What a pull-down gesture acts on: view is the pulled card (a PullView), kind the gesture owner
 * (3 for the discover cards).
 */
public class ScrollHost {
    public final Object view;
    public final int kind;

    /**
     * view is untyped, so users cast it to PullView.
     */
    public ScrollHost(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
