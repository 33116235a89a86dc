package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A screen part whose pull-to-refresh spinner is stopped when its load finishes. */
public class SwipeRefreshHost {
    /**
     * Public and unset here; whoever shows the spinner assigns it.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
}
