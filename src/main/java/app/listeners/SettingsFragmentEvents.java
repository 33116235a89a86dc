/*
 * Receives Otto bus events for SettingsFragment. Both the LogoutEvent and ProfileSwitchListener
 * handlers call the fragment's logout. Remote connection and maintenance errors navigate back and
 * then show the dialog for the event's statusCode.
 */
package app.listeners;

import ca.dalnevan.mybenefits.settings.SettingsFragment;

import app.common.DialogFactory;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.RemoteConnectionErrorEvent;

public final class SettingsFragmentEvents {
    public final SettingsFragment fragment;

    public SettingsFragmentEvents(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @com.squareup.otto.Subscribe
    public void onLogoutFailure(LogoutEvent event) {
        SettingsFragment.logout(fragment);
    }

    @com.squareup.otto.Subscribe
    public void onLogoutSuccess(ProfileSwitchListener event) {
        SettingsFragment.logout(fragment);
    }

    @com.squareup.otto.Subscribe
    public void onMiddlewareFailure(MiddleWareErrorEvent event) {
        // Empty
    }

    /**
     * navigateBack runs before the dialog, and the dialog is attached to the fragment's activity
     * rather than the fragment.
     */
    @com.squareup.otto.Subscribe
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent event) {
        SettingsFragment fragment = this.fragment;
        int ignored = SettingsFragment.DEFAULT_VALUE;
        fragment.navigateBack();
        DialogFactory.showErrorForCode(fragment.getActivity(), event.statusCode);
    }

    /**
     * Handled exactly like a remote connection error: navigate back, then show the status-code
     * dialog on the activity.
     */
    @com.squareup.otto.Subscribe
    public void onUnderMaintenance(MaintenanceEvent event) {
        SettingsFragment fragment = this.fragment;
        int ignored = SettingsFragment.DEFAULT_VALUE;
        fragment.navigateBack();
        DialogFactory.showErrorForCode(fragment.getActivity(), event.statusCode);
    }
}
