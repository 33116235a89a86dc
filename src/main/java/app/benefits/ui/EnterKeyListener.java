/*
 * Submits the search on Enter: hides the search overlay, filters the current tab, then brings the
 * tabs back and hides the keyboard.
 */
package app.benefits.ui;

import android.view.KeyEvent;
import android.view.View;

import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;

public final class EnterKeyListener implements View.OnKeyListener {

    public final BenefitsFragment fragment;

    public EnterKeyListener(BenefitsFragment myBenefitsFragment) {
        this.fragment = myBenefitsFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only Enter's down event is consumed. Other keys and Enter's key-up return false and pass
        // on.
        if (keyCode != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        BenefitsFragment myBenefitsFragment = this.fragment;
        myBenefitsFragment.setSearchOverlayVisibility(View.GONE);
        myBenefitsFragment.filterCurrentTab();
        myBenefitsFragment.showTabsHideKeyboard();
        return true;
    }
}
