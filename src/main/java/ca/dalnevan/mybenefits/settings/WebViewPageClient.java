/*
 * Drives WebViewActivity's chrome from web view events. It shows the loading spinner while a page
 * loads. When loading finishes, it takes the toolbar title from the page and switches the back and
 * forward icons and their descriptions to match the history. A load error shows a generic
 * translated toast.
 */
package ca.dalnevan.mybenefits.settings;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import ca.dalnevan.mybenefits.VirginApplication;

public final class WebViewPageClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewPageClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // Hidden on finish and shown again by onPageStarted, so it is visible only while a page is
        // loading.
        this.activity.loadingSpinner.setVisibility(View.GONE);
        // The toolbar shows the title of the loaded page.
        this.activity.toolbar.setTitle(this.activity.webView.getTitle());
        // Each button is null-checked, so a layout without back or forward buttons still works.
        if (this.activity.backButton != null) {
            // Each button switches between two icons and two matching content descriptions,
            // depending on whether the history allows that move.
            if (this.activity.webView.canGoBack()) {
                this.activity.backButton.setImageResource(2131755010);
                this.activity.backButton.setContentDescription(this.activity.getString(2131952386));
            } else {
                this.activity.backButton.setImageResource(2131755011);
                this.activity.backButton.setContentDescription(this.activity.getString(2131952387));
            }
        }
        if (this.activity.forwardButton != null) {
            if (this.activity.webView.canGoForward()) {
                this.activity.forwardButton.setImageResource(2131755012);
                this.activity.forwardButton.setContentDescription(this.activity.getString(2131952187));
                return;
            }
            this.activity.forwardButton.setImageResource(2131755013);
            this.activity.forwardButton.setContentDescription(this.activity.getString(2131952188));
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.activity.loadingSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        int defaultValue = WebViewActivity.DEFAULT_REQUEST_CODE;
        WebViewActivity webViewActivity = this.activity;
        Toast.makeText(webViewActivity, VirginApplication.getComponent(webViewActivity).getTextFormatter().getTranslation("setup_user_form_error_general"), Toast.LENGTH_SHORT).show();
    }
}
