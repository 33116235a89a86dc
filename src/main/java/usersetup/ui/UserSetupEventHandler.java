/*
 * Otto subscriber that turns network and profile results into calls on the user-setup activity; it
 * receives nothing unless registered on the bus. Every handler first dismisses the loading
 * indicator, then either shows an error dialog or hands the result to the activity.
 */
package usersetup.ui;

import app.profile.ui.UpdateProfileFailureEvent;
import profile.ProfileUpdatedEvent;
import app.common.DialogFactory;
import events.AuthMismatchEvent;
import events.MaintenanceEvent;
import events.MiddleWareErrorEvent;
import events.RemoteConnectionErrorEvent;
import network.marketing.MarketingWebTemplateEvent;
import network.marketing.PostOptInFailureEvent;
import network.marketing.PostOptInSuccessEvent;

import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;

import com.squareup.otto.Subscribe;

public final class UserSetupEventHandler {
  public final BaseUserSetupActivity activity;

  public UserSetupEventHandler(BaseUserSetupActivity activity) {
    this.activity = activity;
  }

  @Subscribe
  public void onAuthMismatchFailure(AuthMismatchEvent event) {
    this.activity.dismissLoading();
    // Four failure events share this pattern: the dialog is chosen from the event's status code,
    // and the activity gets no further callback.
    DialogFactory.showErrorForCode(this.activity, event.statusCode);
  }

  @Subscribe
  public void onMarketingOptInGetWebTemplateFinished(MarketingWebTemplateEvent event) {
    this.activity.dismissLoading();
    // The loaded template is passed straight to the activity.
    this.activity.onTemplateLoaded(event.template);
  }

  @Subscribe
  public void onMiddlewareFailure(MiddleWareErrorEvent event) {
    this.activity.dismissLoading();
    DialogFactory.showErrorForCode(this.activity, event.statusCode);
  }

  @Subscribe
  public void onPostOptInDecisionFailure(PostOptInFailureEvent event) {
    this.activity.dismissLoading();
    // This failure is handled without reading a status code, so a generic error dialog is shown
    // and the activity is told the request failed.
    DialogFactory.createErrorDialog(this.activity).show();
    this.activity.onRequestFailed();
  }

  @Subscribe
  public void onPostOptInDecisionSuccess(PostOptInSuccessEvent event) {
    this.activity.dismissLoading();
    // A successful opt-in decision lets the activity move on through proceed.
    this.activity.proceed();
  }

  @Subscribe
  public void onRemoteConnectionIssue(RemoteConnectionErrorEvent event) {
    this.activity.dismissLoading();
    DialogFactory.showErrorForCode(this.activity, event.statusCode);
  }

  @Subscribe
  public void onUnderMaintenance(MaintenanceEvent event) {
    this.activity.dismissLoading();
    DialogFactory.showErrorForCode(this.activity, event.statusCode);
  }

  @Subscribe
  public void onUpdateProfileFailure(UpdateProfileFailureEvent event) {
    this.activity.dismissLoading();
    // Same shape as the opt-in failure, but the activity is notified through onSaveFailed.
    DialogFactory.createErrorDialog(this.activity).show();
    this.activity.onSaveFailed();
  }

  @Subscribe
  public void onUpdateProfileSuccess(ProfileUpdatedEvent event) {
    this.activity.dismissLoading();
    // On success no dialog is shown; the activity is only notified.
    this.activity.onProfileUpdated();
  }
}
