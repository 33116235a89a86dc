package app.listeners;

import ca.dalnevan.mybenefits.settings.SettingsFragment;

import dialogs.DialogFactory;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.RemoteConnectionErrorEvent;

public final class SettingsFragmentEvents {
    public final SettingsFragment fragment;

    public SettingsFragmentEvents(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @p6.h
    public void onLogoutFailure(SystemConfigCallback event) {
        SettingsFragment.finishLogout(fragment);
    }

    @p6.h
    public void onLogoutSuccess(ProfileSwitchListener event) {
        SettingsFragment.finishLogout(fragment);
    }

    @p6.h
    public void onMiddlewareFailure(MiddleWareErrorEvent event) {
        // Empty
    }

    @p6.h
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent event) {
        SettingsFragment fragment = this.fragment;
        int ignored = SettingsFragment.DEFAULT_ZERO;
        fragment.hideProgress();
        DialogFactory.showError(fragment.getActivity(), event.error);
    }

    @p6.h
    public void onUnderMaintenance(MaintenanceEvent event) {
        SettingsFragment fragment = this.fragment;
        int ignored = SettingsFragment.DEFAULT_ZERO;
        fragment.hideProgress();
        DialogFactory.showError(fragment.getActivity(), event.error);
    }
}
