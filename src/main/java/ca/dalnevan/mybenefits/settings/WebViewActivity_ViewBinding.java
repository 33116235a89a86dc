/*
 * Binds the in-app web page screen: the toolbar, web view and loading spinner as plain fields,
 * plus forward, back and refresh image buttons. Each button also gets a WebViewClickAction holding
 * the activity and a code: 0 for forward, 1 for back, 2 for refresh. These codes line up with the
 * goForward, goBack and refresh methods named in the lookup descriptions.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginLoadingView;
import ca.dalnevan.mybenefits.views.VirginToolbarSimple;

import app.listeners.WebViewClickAction;

public class WebViewActivity_ViewBinding
implements Unbinder {
    public WebViewActivity_ViewBinding(WebViewActivity webViewActivity, View view) {
        webViewActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", VirginToolbarSimple.class);
        webViewActivity.webView = Utils.castView(Utils.findRequiredView(view, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
        webViewActivity.loadingSpinner = Utils.castView(Utils.findRequiredView(view, R.id.loadingSpinner, "field 'loadingSpinner'"), R.id.loadingSpinner, "field 'loadingSpinner'", VirginLoadingView.class);
        // view2 is reused for each button, so the same instance is stored in the field and given
        // the listener.
        View view2 = Utils.findRequiredView(view, R.id.forward, "field 'forwardButton' and method 'goForward'");
        webViewActivity.forwardButton = Utils.castView(view2, R.id.forward, "field 'forwardButton'", ImageView.class);
        view2.setOnClickListener(new WebViewClickAction(webViewActivity, 0));
        view2 = Utils.findRequiredView(view, R.id.back, "field 'backButton' and method 'goBack'");
        webViewActivity.backButton = Utils.castView(view2, R.id.back, "field 'backButton'", ImageView.class);
        view2.setOnClickListener(new WebViewClickAction(webViewActivity, 1));
        // The refresh view is stored in a field named backRefresh, and code 2 marks its listener.
        view2 = Utils.findRequiredView(view, R.id.refresh, "field 'backRefresh' and method 'refresh'");
        webViewActivity.backRefresh = Utils.castView(view2, R.id.refresh, "field 'backRefresh'", ImageView.class);
        view2.setOnClickListener(new WebViewClickAction(webViewActivity, 2));
    }

    @Override
    public void unbind() {
    }
}
