/*
 * Expands the sheet of a BottomSheetDialog: it looks up a FrameLayout by a fixed view id, takes
 * its BottomSheetBehavior and sets state 3, BottomSheetBehavior.STATE_EXPANDED. Both kind branches
 * run the same steps; if the view is missing, run returns without change.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpandRunnable implements Runnable {

    public final int kind;

    public final DialogInterface dialog;

    public BottomSheetExpandRunnable(DialogInterface dialogInterface, int i) {

        kind = i;
        dialog = dialogInterface;
    }

    @Override
    public final void run() {
        BottomSheetBehavior bottomSheetBehavior;

        switch (kind) {

            case 0:

                int flags = ManageBiometricActivity.NO_FLAGS;

                DialogInterface dialog = this.dialog;

                // The cast fails unless the dialog is a BottomSheetDialog.
                BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;

                int id = 2131362095;

                // findViewById returns null when the dialog has no view with this id, and the null
                // checks below then turn run into a no-op.
                FrameLayout frameLayout = sheetDialog.findViewById(id);

                if (frameLayout != null) {
                    // BottomSheetBehavior.from throws IllegalArgumentException if the view's
                    // layout params do not carry a BottomSheetBehavior.
                    bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
                } else {
                    bottomSheetBehavior = null;
                }

                if (bottomSheetBehavior == null) return;

                int state = 3;

                bottomSheetBehavior.setState(state);

                break;
            default:

                DialogInterface dialogInterface = this.dialog;

                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

                // This is the id declared in case 0, since all cases share one scope; it has to be
                // assigned here because case 0's assignment did not run.
                id = 2131362095;

                FrameLayout frameLayout1 = bottomSheetDialog.findViewById(id);

                if (frameLayout1 != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(frameLayout1);
                } else {
                    bottomSheetBehavior = null;
                }

                if (bottomSheetBehavior == null) return;

                int state1 = 3;

                bottomSheetBehavior.setState(state1);

                return;
        }
    }
}
