package app.actions;

import android.net.Uri;

/** Result of the wallet URL lookup: the redirect URI, or the failure. */
public final class WalletResult {

    public final Uri uri;
    public final Exception exception;

    /**
     * Neither argument is checked, so both may be null.
     */
    public WalletResult(Uri uri, Exception exception) {
        this.uri = uri;
        this.exception = exception;
    }
}
