package app.listeners;

import android.content.DialogInterface;

/**
 * Dialog button that only closes its dialog (kind 1).
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind is not read; every instance only dismisses, whichever button was pressed.
        dialog.dismiss();
    }
}
