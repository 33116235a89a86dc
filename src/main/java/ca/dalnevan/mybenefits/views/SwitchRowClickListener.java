/*
 * Forwards a click on a settings row to the switch inside it, so tapping anywhere on the row
 * toggles the switch. Mode 0 treats the layout as a NewSettingButton; any other mode treats it as
 * a SettingButton.
 */
package ca.dalnevan.mybenefits.views;

import android.view.View;
import android.widget.RelativeLayout;

public final class SwitchRowClickListener implements View.OnClickListener {
    public final int mode;
    public final RelativeLayout layout;

    public SwitchRowClickListener(RelativeLayout layout, int i) {
        this.mode = i;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // The layout must match the mode, or the click throws ClassCastException.
            case 0:
                ((NewSettingButton) this.layout).switchView.performClick();
                return;
            default:
                ((SettingButton) this.layout).switchView.performClick();
                return;
        }
    }
}
