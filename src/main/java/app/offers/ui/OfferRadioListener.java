/*
 * Checked-change listener that forwards each radio button toggle, with the button and its new
 * state, to the offer details fragment.
 */
package app.offers.ui;

import android.widget.CompoundButton;

import ca.dalnevan.mybenefits.offerdetails.OfferDetailsFragment;

public final class OfferRadioListener implements CompoundButton.OnCheckedChangeListener {
    public final OfferDetailsFragment fragment;
    public final int mode;


    public OfferRadioListener(OfferDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(
            CompoundButton compoundButton, boolean isChecked) {

        // Every mode, including unknown values, ends in the same fragment call, so the mode
        // currently changes nothing.
        switch (mode) {
            case 0:
                this.fragment.onRadioButtonCheckChanged(compoundButton, isChecked);
                break;
            case 1:
                this.fragment.onRadioButtonCheckChanged(compoundButton, isChecked);
                break;
            default:
                this.fragment.onRadioButtonCheckChanged(compoundButton, isChecked);
                break;
        }
    }
}
