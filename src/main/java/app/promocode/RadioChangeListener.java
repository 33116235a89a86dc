package app.promocode;

import android.widget.CompoundButton;

import ca.dalnevan.mybenefits.brataDex.PromoCodeFragment;

/**
 * Check changes of the three section tabs of PromoCodeFragment (kind 0 overview, 1 how it works,
 * 2 suggested); each goes to onRadioButtonCheckChanged.
 */
public final class RadioChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PromoCodeFragment fragment;
    public final int kind;

    public RadioChangeListener(PromoCodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // kind is not read. The fragment tells the tabs apart by the button, and it gets the
        // unchecking calls as well as the checking ones.
        this.fragment.onRadioButtonCheckChanged(button, checked);
    }
}
