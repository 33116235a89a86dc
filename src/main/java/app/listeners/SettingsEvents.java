package app.listeners;

import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.settings.SettingsActivity;

import dialogs.DialogFactory;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.RemoteConnectionErrorEvent;

public final class SettingsEvents {
    public final SettingsActivity activity;

    public SettingsEvents(SettingsActivity activity) {
        this.activity = activity;
    }

    @p6.h
    public void onAuthMismatchFailure(MiddleWareErrorEvent event) {
        BaseActivity a = activity;
        a.dismissLoading();
        DialogFactory.showError(a, event.error);
    }

    @p6.h
    public void onLogoutFailure(SystemConfigCallback event) {
        SettingsActivity.finishLogout(activity);
    }

    @p6.h
    public void onLogoutSuccess(ProfileSwitchListener event) {
        SettingsActivity.finishLogout(activity);
    }

    @p6.h
    public void onMiddlewareFailure(MiddleWareErrorEvent event) {
        // Empty
    }

    @p6.h
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent event) {
        BaseActivity a = activity;
        a.dismissLoading();
        DialogFactory.showError(a, event.error);
    }

    @p6.h
    public void onUnderMaintenance(MaintenanceEvent event) {
        BaseActivity a = activity;
        a.dismissLoading();
        DialogFactory.showError(a, event.error);
    }
}
