/*
 * Handles results for the help-and-feedback screen as Otto subscriptions, which Otto matches by
 * each method's single parameter type. Error events dismiss the loading indicator and show a
 * dialog for their status code; a failed profile deletion shows a short toast; a successful
 * deletion starts a LOGOUT task, and both logout outcomes end in HelpAndFeedbackActivity.logout.
 */
package app.listeners;

import android.widget.Toast;

import app.common.DialogFactory;
import events.AuthMismatchEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.RemoteConnectionErrorEvent;
import events.ProfileRequestFailedEvent;
import events.ProfileRequestSuccessEvent;
import tasks.CacheType;
import app.ui.base.BaseActivity;

import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.settings.HelpAndFeedbackActivity;

public final class HelpAndFeedbackResponseHandler {

    public final HelpAndFeedbackActivity activity;

    public HelpAndFeedbackResponseHandler(HelpAndFeedbackActivity helpAndFeedbackActivity) {
        activity = helpAndFeedbackActivity;
    }

    @com.squareup.otto.Subscribe
    public void onAuthKeyMismatchFailure(AuthMismatchEvent authMismatchEvent) {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        DialogFactory.showErrorForCode(activity, authMismatchEvent.statusCode);
    }

    @com.squareup.otto.Subscribe
    public void onDeleteUserProfileFailure(ProfileRequestFailedEvent event) {
        HelpAndFeedbackActivity activity = this.activity;

        activity.dismissLoading();

        int id = 2131952717;
        String deleteAcctFailedText = activity.getString(id);
        // 0 is Toast.LENGTH_SHORT.
        int duration = 0;

        Toast.makeText(activity, deleteAcctFailedText, duration).show();
    }

    @com.squareup.otto.Subscribe
    public void onDeleteUserProfileSuccess(ProfileRequestSuccessEvent event) {
        HelpAndFeedbackActivity activity = this.activity;

        // The loading indicator is not dismissed here; the flow goes on to the logout task, whose
        // result events arrive at the two handlers below.
        CacheType logoutCommand = CacheType.LOGOUT;

        NetworkService.startTask(activity, logoutCommand);
    }

    /**
     * Failure and success run the same logout, so HelpAndFeedbackActivity.logout runs whichever
     * result arrives; the two handlers need distinct event types because Otto routes by type.
     */
    @com.squareup.otto.Subscribe
    public void onLogoutFailure(LogoutEvent systemConfigCallback) {
        HelpAndFeedbackActivity.logout(activity);
    }

    @com.squareup.otto.Subscribe
    public void onLogoutSuccess(ProfileSwitchListener profileSwitchListener) {
        HelpAndFeedbackActivity.logout(activity);
    }

    /**
     * The four error handlers share one shape: they dismiss loading, then pass the event's
     * statusCode to DialogFactory.showErrorForCode.
     */
    @com.squareup.otto.Subscribe
    public void onMiddlewareFailure(MiddleWareErrorEvent middleWareErrorEvent) {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        DialogFactory.showErrorForCode(activity, middleWareErrorEvent.statusCode);
    }

    @com.squareup.otto.Subscribe
    public void onRemoteConnectionIssue(RemoteConnectionErrorEvent remoteConnectionError) {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        DialogFactory.showErrorForCode(activity, remoteConnectionError.statusCode);
    }

    @com.squareup.otto.Subscribe
    public void onUnderMaintenance(MaintenanceEvent maintenanceEvent) {
        BaseActivity activity = this.activity;
        activity.dismissLoading();
        DialogFactory.showErrorForCode(activity, maintenanceEvent.statusCode);
    }
}
