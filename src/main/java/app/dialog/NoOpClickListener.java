/*
 * Dialog click listener that keeps an index from construction but does nothing on any click; both
 * private button helpers have empty bodies.
 */
package app.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public NoOpClickListener(int i) {
        this.index = i;
    }

    private void onNegativeButton(DialogInterface dialogInterface, int i) {
    }

    private void onPositiveButton(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int selected = this.index;
    }
}
