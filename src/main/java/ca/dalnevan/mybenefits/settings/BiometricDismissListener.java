/*
 * When the biometric setup sheet closes for any reason, sets the activity's switch back to the
 * stored flag.
 */
package ca.dalnevan.mybenefits.settings;

import android.content.DialogInterface;

public final class BiometricDismissListener implements DialogInterface.OnDismissListener {
          public final ManageBiometricActivity activity;
        public BiometricDismissListener(ManageBiometricActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onDismiss(DialogInterface dialog) {
            ManageBiometricActivity activity = this.activity;
            // Reads the "has-biometric-enabled" key from the private preferences file of the same
            // name, and defaults to off when nothing is saved.
            activity.enableBiometric.setChecked(activity.getSharedPreferences("has-biometric-enabled", 0).getBoolean("has-biometric-enabled", false));
        }
    }
