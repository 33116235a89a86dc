package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.base.BaseActivity;
import app.widgets.ScrollCallbackWebView;

/**
 * Web view client of the scrolling pages (kind 1 TncActivity, kind 0 MarketingConsentActivity).
 * When a loaded page is short enough to show whole, no scroll can reach its bottom, so the
 * bottom callback is told at once.
 */
public final class ScrollingWebViewClient extends WebViewClient {
    public final BaseActivity activity;
    public final int kind;

    public ScrollingWebViewClient(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The loading overlay ends on every finished page, whether or not the bottom callback
        // fires.
        this.activity.dismissLoading();
        // The client must be set on a ScrollCallbackWebView, or this cast throws.
        ScrollCallbackWebView webView = (ScrollCallbackWebView) view;
        // getContentHeight() is in CSS pixels and getHeight() in device pixels: 600 × 2.0 density
        // = 1200 px fits a view 1300 px high.
        float contentHeight = view.getContentHeight() * view.getResources().getDisplayMetrics().density;
        if (webView.scrollCallback != null && contentHeight <= view.getHeight()) {
            webView.scrollCallback.onNearBottom();
        }
    }
}
