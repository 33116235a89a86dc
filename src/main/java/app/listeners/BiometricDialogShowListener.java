/*
 * Defers sheet expansion until after a dialog is shown by posting a BottomSheetExpandRunnable with
 * zero delay, passing kind 0 through or kind 1 for any other value.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import ca.dalnevan.mybenefits.settings.ManageBiometricActivity;

public final class BiometricDialogShowListener implements DialogInterface.OnShowListener {

    public final int kind;

    public BiometricDialogShowListener(int i) {

        this.kind = i;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Handler handler;
        BottomSheetExpandRunnable runnable;

        switch (kind) {
            case 0: {
                int flags = ManageBiometricActivity.NO_FLAGS;
                // new Handler() binds to the calling thread's Looper, so the runnable runs on the
                // thread that delivered onShow, once the current message finishes.
                handler = new Handler();
                runnable = new BottomSheetExpandRunnable(dialogInterface, 0);
                handler.postDelayed(runnable, 0L);
                return;
            }
            default: {
                handler = new Handler();
                runnable = new BottomSheetExpandRunnable(dialogInterface,1);
                handler.postDelayed(runnable, 0L);
                return;
            }
        }
    }
}
