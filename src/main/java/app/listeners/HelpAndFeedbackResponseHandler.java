package app.listeners;

import android.widget.Toast;

import app.dialogs.DialogFactory;
import app.errors.AuthMismatchEvent;
import app.errors.MaintenanceEvent;
import app.errors.MiddleWareErrorEvent;
import app.errors.RemoteConnectionErrorEvent;
import app.events.DeleteProfileFailureEvent;
import app.events.DeleteProfileSuccessEvent;
import app.network.CacheType;
import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.settings.HelpAndFeedbackActivity;

/**
 * Event bus subscriber for the help and feedback screen; the error handlers clear loading and show
 * the event's message.
 */
public final class HelpAndFeedbackResponseHandler {

    public final HelpAndFeedbackActivity activity;

    public HelpAndFeedbackResponseHandler(HelpAndFeedbackActivity helpAndFeedbackActivity) {
        activity = helpAndFeedbackActivity;
    }

    @p6.h
    public void onAuthKeyMismatchFailure(AuthMismatchEvent authMismatchEvent) {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        DialogFactory.showError(activity, authMismatchEvent.message);
    }

    @p6.h
    public void onDeleteUserProfileFailure(DeleteProfileFailureEvent event) {
        HelpAndFeedbackActivity activity = this.activity;

        activity.dismissLoading();

        // Toast duration 0 is Toast.LENGTH_SHORT.
        int id = 2131952717;
        String deleteAcctFailedText = activity.getString(id);
        int duration = 0;

        Toast.makeText(activity, deleteAcctFailedText, duration).show();
    }

    @p6.h
    public void onDeleteUserProfileSuccess(DeleteProfileSuccessEvent event) {
        // Loading is not dismissed here; the logout task started below ends in either the logout
        // success or the logout failure handler.
        HelpAndFeedbackActivity activity = this.activity;

        CacheType logoutCommand = CacheType.LOGOUT;

        // Deleting the profile is followed by a logout network task.
        NetworkService.startTask(activity, logoutCommand);
    }

    /**
     * A failed logout still logs out locally, the same as a successful one, so the user is signed
     * out either way.
     */
    @p6.h
    public void onLogoutFailure(SystemConfigCallback systemConfigCallback) {
        HelpAndFeedbackActivity.logout(activity);
    }

    @p6.h
    public void onLogoutSuccess(ProfileSwitchListener profileSwitchListener) {
        HelpAndFeedbackActivity.logout(activity);
    }

    @p6.h
    public void onMiddlewareFailure(MiddleWareErrorEvent middleWareErrorEvent) {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        DialogFactory.showError(activity, middleWareErrorEvent.message);
    }

    @p6.h
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent remoteConnectionError) {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        DialogFactory.showError(activity, remoteConnectionError.message);
    }

    @p6.h
    public void onUnderMaintenance(MaintenanceEvent maintenanceEvent) {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        DialogFactory.showError(activity, maintenanceEvent.message);
    }
}
