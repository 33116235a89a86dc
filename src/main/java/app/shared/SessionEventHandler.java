/*
 * Bus subscriber for an activity; its @Subscribe methods run only while it is registered on an
 * Otto bus. An SSL error event clears user data and shows the forced-update dialog. A
 * session-expired event clears user data and opens the welcome screen.
 */
package app.shared;

import android.content.Intent;

import com.squareup.otto.Subscribe;
import app.common.DialogFactory;
import events.SessionExpiredEvent;
import events.SslErrorEvent;
import app.nearby.DialogActionListener;
import app.ui.base.BaseActivity;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

public final class SessionEventHandler {
    public final BaseActivity activity;

    public SessionEventHandler(BaseActivity baseActivityIn) {
        this.activity = baseActivityIn;
    }

    @Subscribe
    public void onSecurityException(SslErrorEvent sslErrorEventIn) {
        this.activity.resetUserData();
        DialogFactory.createForcedUpdateDialog(this.activity, new DialogActionListener(this.activity, 4)).show();
    }

    @Subscribe
    public void onSessionExpired(SessionExpiredEvent sessionExpiredEvent) {
        this.activity.resetUserData();
        // Clears user data before the welcome screen opens, so it starts without the old session.
        this.activity.startActivity(new Intent(this.activity, WelcomeActivity.class).addFlags(268468224));
    }
}
