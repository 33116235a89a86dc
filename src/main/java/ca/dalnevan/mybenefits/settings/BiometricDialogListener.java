/*
 * Handles both buttons of the disable-biometrics confirmation dialog. The confirming choice logs
 * an analytics event, unchecks the switch and stores disabled. The other choice re-checks the
 * switch and stores enabled, undoing the tap that unchecked it. Both choices dismiss the dialog
 * after writing.
 */
package ca.dalnevan.mybenefits.settings;

import config.ConfigStore;
import api.request.RequestUtils;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class BiometricDialogListener implements DialogInterface.OnClickListener {
      // 0 confirms disabling biometrics, any other value keeps them enabled
      public final int variant;
      public final ManageBiometricActivity activity;
      /**
       * Context for the ConfigStore writes. BiometricToggleListener passes the same activity here
       * as for the activity field.
       */
      public final Activity hostActivity;
      public BiometricDialogListener(ManageBiometricActivity activity, Activity activity2, int i) {
          this.variant = i;
          this.activity = activity;
          this.hostActivity = activity2;
      }
      @Override 
      public void onClick(DialogInterface dialog, int which) {
          Activity hostActivity = this.hostActivity;
          ManageBiometricActivity activity = this.activity;
          switch (this.variant) {
              case 0:
                  int state = ManageBiometricActivity.NO_FLAGS;
                  // The user id is set before the event is logged, so the event carries that id.
                  FirebaseAnalytics.getInstance(activity.getBaseContext()).setUserId(RequestUtils.getUserId(activity.getBaseContext()));
                  FirebaseAnalytics.getInstance(activity.getBaseContext()).logEvent("android_biometric_settings_disabled", null);
                  // The switch and the stored flag are changed together, so the screen and storage
                  // agree before the dialog closes.
                  activity.enableBiometric.setChecked(false);
                  ConfigStore.setBiometricEnabled(hostActivity, false);
                  dialog.dismiss();
                  return;
              default:
                  // Re-checking here restores the switch, because this dialog only opens after a
                  // tap has left the switch unchecked.
                  activity.enableBiometric.setChecked(true);
                  ConfigStore.setBiometricEnabled(hostActivity, true);
                  dialog.dismiss();
                  return;
          }
      }
  }
