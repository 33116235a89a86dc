/*
 * Clears focus from the fragment's overlay search view when the watched view loses focus; gaining
 * focus does nothing.
 */
package ca.dalnevan.mybenefits.mybenefits;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final BenefitsFragment fragment;

    public SearchFocusListener(BenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.fragment.myOverlaySearchView.clearFocus();
        }
    }
}
