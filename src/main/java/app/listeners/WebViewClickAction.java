/*
 * Routes debounced clicks on a WebViewActivity by action code: 0 calls goForward, 1 goBack, and
 * any other value refresh.
 */
package app.listeners;

import ca.dalnevan.mybenefits.settings.WebViewActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class WebViewClickAction extends DebouncingOnClickListener {

    public final int action;

    public final WebViewActivity activity;

    public WebViewClickAction(WebViewActivity webViewActivity, int i) {
        super();
        action = i;
        activity = webViewActivity;
    }

    @Override
    public final void doClick(android.view.View view) {

        // The code is fixed at construction, so each listener instance always drives the same
        // navigation method.
        switch (action) {

            case 0: {
                activity.goForward();
                return;
            }
            case 1: {
                activity.goBack();
                return;
            }
            default: {
                activity.refresh();
                break;
            }
        }
    }
}
