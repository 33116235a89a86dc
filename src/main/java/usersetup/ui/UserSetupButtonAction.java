package usersetup.ui;

import app.click.ClickListenerBase;

import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;

public final class UserSetupButtonAction extends ClickListenerBase {

  public final int action;
  public final BaseUserSetupActivity activity;

  public UserSetupButtonAction(BaseUserSetupActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClicked() {
    // Only action 0 means login. Every other value, negatives included, falls through to skip.
    switch(this.action) {
    case 0:
      this.activity.onLoginButtonClick();
      break;
    default:
      this.activity.onSkipButtonClick();
    }

  }
}
