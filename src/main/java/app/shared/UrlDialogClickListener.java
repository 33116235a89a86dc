/*
 * Dialog button handler that opens its URL in WebViewActivity from the host BaseActivity.
 */
package app.shared;

import android.content.DialogInterface;

import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.settings.WebViewActivity;

public final class UrlDialogClickListener implements DialogInterface.OnClickListener {

    public final String url;
    public final BaseActivity host;
    public final int kind;

    public UrlDialogClickListener(int kind, BaseActivity host, String url) {
        this.kind = kind;
        this.host = host;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 and any other kind take the same action, and the button index i is not read, so
        // every button wired to this listener opens the page.
        switch (kind) {
            case 0:
                WebViewActivity.start(host, url);
                return;
            default:
                WebViewActivity.start(host, url);
        }
    }

}
