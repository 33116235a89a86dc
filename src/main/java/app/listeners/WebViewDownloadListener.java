package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import ca.dalnevan.mybenefits.settings.WebViewActivity;

/**
 * A download started in the in-app web page is handed to the app that views its URL.
 */
public final class WebViewDownloadListener implements DownloadListener {
    public final WebViewActivity activity;

    public WebViewDownloadListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // Only the URL is passed on; the user agent, content disposition, MIME type and length
            // go unused. When no app handles the URL, the download is dropped.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }
}
