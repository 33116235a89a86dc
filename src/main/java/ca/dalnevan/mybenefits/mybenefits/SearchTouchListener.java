/*
 * When a touch on the watched view is released, hides the filter tag list, focuses the overlay
 * search view with its cursor shown, refilters the current tab and opens the soft keyboard.
 */
package ca.dalnevan.mybenefits.mybenefits;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SearchTouchListener implements View.OnTouchListener {
    public final BenefitsFragment fragment;

    public SearchTouchListener(BenefitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        int unused = BenefitsFragment.DEFAULT_TAB;
        BenefitsFragment f = this.fragment;
        // Action 1 is MotionEvent.ACTION_UP; every other action returns false, leaving the event
        // for the view's own handling.
        if (ev.getAction() != 1) {
            return false;
        }
        f.filterTagRecyclerView.setVisibility(View.GONE);
        f.myOverlaySearchView.requestFocus();
        f.myOverlaySearchView.setCursorVisible(true);
        f.filterCurrentTab();
        ((InputMethodManager) f.getActivity().getSystemService("input_method")).showSoftInput(f.myOverlaySearchView, 1);
        return true;
    }
}
