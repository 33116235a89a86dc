/*
 * Binds the biometric switch, the heading and the last-number label of ManageBiometricActivity
 * from the given root view. It also attaches an ActivityClickListener, created with the index 7,
 * to the back button.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import app.contest.ui.ActivityClickListener;

import butterknife.internal.Utils;

public class ManageBiometricActivity_ViewBinding implements Unbinder {
  public ManageBiometricActivity_ViewBinding(ManageBiometricActivity target, View source) {
    target.enableBiometric = Utils.findRequiredViewAsType(source, R.id.enableBiometric, "field 'enableBiometric'", SwitchCompat.class);
    target.manageBiometricHeading = Utils.castView(Utils.findRequiredView(source, R.id.manageBiometricHeading, "field 'manageBiometricHeading'"), R.id.manageBiometricHeading, "field 'manageBiometricHeading'", TextView.class);
    target.lastSignedMdn = Utils.castView(Utils.findRequiredView(source, R.id.lastSignedMdn, "field 'lastSignedMdn'"), R.id.lastSignedMdn, "field 'lastSignedMdn'", TextView.class);
    // The back button is looked up only to attach its listener and is not kept in any field of the
    // activity.
    View view = Utils.findRequiredView(source, R.id.backButtonBiometrics, "method 'onBackClicked'");
    view.setOnClickListener(new ActivityClickListener(target,7));
  }

    @Override
    public void unbind() {
    }
}
