package app.shared;

/** Listener for the scroll position of ObservableScrollView. */
public interface OnScrollChangedListener {
}
