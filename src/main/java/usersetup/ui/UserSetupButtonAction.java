/*
 * Debounced click listener that routes a setup-screen button to the activity; action 0 calls
 * onLoginButtonClick.
 */
package usersetup.ui;

import butterknife.internal.DebouncingOnClickListener;

import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;

public final class UserSetupButtonAction extends DebouncingOnClickListener {

  public final int action;
  public final BaseUserSetupActivity activity;

  public UserSetupButtonAction(BaseUserSetupActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void doClick(android.view.View view) {
    switch(this.action) {
    case 0:
      this.activity.onLoginButtonClick();
      break;
    // Any action value other than 0, negative ones included, lands here and calls
    // onSkipButtonClick.
    default:
      this.activity.onSkipButtonClick();
    }

  }
}
