/*
 * Dismisses the held dialog on click; the two constructors differ only in the kind stored, 0 or 1,
 * and both branches call dismiss.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.ui.ActivityHolder;

public final class DialogDismissListener implements View.OnClickListener {

    public final int kind;

    public final Dialog dialog;

    /**
     * The owner argument is accepted but not kept.
     */
    public DialogDismissListener(ActivityHolder owner, Dialog dialog) {
        kind = 0;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                break;
        }
    }

    public DialogDismissListener(Dialog dialog) {
        kind = 1;
        this.dialog = dialog;
    }
}
