/*
 * Handles dialog button clicks, with the behaviour picked by the kind code fixed at construction
 * and read by a switch in onClick. Kinds 1 and 4, and any value without a case, dismiss the
 * dialog; kind 4 first resets DialogFactory.errorDialogShown. Kind 3 writes a never-remind flag
 * into shared preferences, taking the Context from the activity held in the application
 * component's lookupCache.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.common.DialogFactory;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

import app.di.ActivityRef;

import app.shared.AppComponent;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; either constructor sets it once and it never changes
     * afterwards.
     */
    public final int kind;

    public DialogButtonListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                int i2 = IntegrationValidatorDialogRowItem.i;
                return;
            case 1:
                int i3 = NearbyFragment.INITIAL_STATE;
                dialogInterface.dismiss();
                return;
            case 2:
                AppComponent appComponent = VirginApplication.component;
                return;
            case 3:
                AppComponent appComponent2 = VirginApplication.component;
                // The preferences file name and the key are the same string, and mode 0 is
                // Context.MODE_PRIVATE; apply() updates the in-memory preferences at once and
                // writes to disk in the background.
                SharedPreferences.Editor editor = ((ActivityRef) VirginApplication.component.lookupCache.get()).value
                        .getSharedPreferences("recommended-version-never-remind-key", 0).edit();
                editor.putBoolean("recommended-version-never-remind-key", true);
                editor.apply();
                return;
            case 4:
                // The flag is static, so every later reader of DialogFactory.errorDialogShown sees
                // the reset before this dialog closes.
                DialogFactory.errorDialogShown = false;
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }

    /**
     * Ignores the application argument and always builds a kind 3 listener, which stores the
     * never-remind flag.
     */
    public DialogButtonListener(VirginApplication application) {
        this.kind = 3;
    }
}
