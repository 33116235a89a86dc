/*
 * Receives Otto bus events for SettingsActivity. Both the LogoutEvent and ProfileSwitchListener
 * handlers call the activity's logout. Auth mismatch, remote connection and maintenance errors
 * hide loading and show the dialog for the event's statusCode.
 */
package app.listeners;

import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.settings.SettingsActivity;

import app.common.DialogFactory;
import events.AuthMismatchEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.RemoteConnectionErrorEvent;

public final class SettingsEvents {
    public final SettingsActivity activity;

    public SettingsEvents(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike SettingsFragmentEvents, auth mismatch is handled here by hiding loading and showing
     * the status-code dialog.
     */
    @com.squareup.otto.Subscribe
    public void onAuthMismatchFailure(AuthMismatchEvent event) {
        BaseActivity a = activity;
        a.dismissLoading();
        DialogFactory.showErrorForCode(a, event.statusCode);
    }

    /**
     * Receiving this event leads to the same local logout as the ProfileSwitchListener handler
     * below.
     */
    @com.squareup.otto.Subscribe
    public void onLogoutFailure(LogoutEvent event) {
        SettingsActivity.logout(activity);
    }

    @com.squareup.otto.Subscribe
    public void onLogoutSuccess(ProfileSwitchListener event) {
        SettingsActivity.logout(activity);
    }

    @com.squareup.otto.Subscribe
    public void onMiddlewareFailure(MiddleWareErrorEvent event) {
        // Empty
    }

    /**
     * The same two steps as auth mismatch: hide loading, then show the dialog chosen by
     * statusCode.
     */
    @com.squareup.otto.Subscribe
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent event) {
        BaseActivity a = activity;
        a.dismissLoading();
        DialogFactory.showErrorForCode(a, event.statusCode);
    }

    @com.squareup.otto.Subscribe
    public void onUnderMaintenance(MaintenanceEvent event) {
        BaseActivity a = activity;
        a.dismissLoading();
        DialogFactory.showErrorForCode(a, event.statusCode);
    }
}
