/*
 * One click listener class serves several search toolbar controls, and the mode passed at
 * construction picks the action. Mode 0 clears the search, refilters the current tab and opens the
 * soft keyboard on the overlay search view. Mode 1 toggles the filter tag list. Any other mode
 * closes the search overlay, clears the text, restores the filter toggle and returns to the tabs.
 */
package ca.dalnevan.mybenefits.mybenefits;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SearchToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final BenefitsFragment fragment;

    public SearchToolbarClickListener(BenefitsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BenefitsFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                int currentTabV2 = BenefitsFragment.DEFAULT_TAB;
                fragment.clearSearchText();
                fragment.filterCurrentTab();
                ((InputMethodManager) fragment.getActivity().getSystemService("input_method")).showSoftInput(fragment.myOverlaySearchView, 1);
                return;
            case 1:
                // 8 is View.GONE. A hidden list is shown with the cursor off and the keyboard
                // hidden; a visible list refilters the current tab and is hidden again.
                if (fragment.filterTagRecyclerView.getVisibility() == 8) {
                    fragment.filterTagRecyclerView.setVisibility(View.VISIBLE);
                    fragment.myOverlaySearchView.setCursorVisible(false);
                    fragment.showTabsHideKeyboard();
                    com.bumptech.glide.c_2.s(fragment.filterToggleButton.getContext(), fragment.filterToggleButton, 3, fragment.getString(2131951851));
                    return;
                }
                com.bumptech.glide.c_2.s(fragment.filterToggleButton.getContext(), fragment.filterToggleButton, 3, fragment.getString(2131951850));
                fragment.filterCurrentTab();
                fragment.filterTagRecyclerView.setVisibility(View.GONE);
                return;
            default:
                int currentTabV1 = BenefitsFragment.DEFAULT_TAB;
                // 8 is View.GONE, so the overlay is hidden before the text is cleared and the
                // cancel button swapped for the filter toggle.
                fragment.setSearchOverlayVisibility(8);
                fragment.clearSearchText();
                fragment.filterToggleButton.setVisibility(View.VISIBLE);
                fragment.overlayCancelBtn.setVisibility(View.GONE);
                fragment.showTabsHideKeyboard();
                return;
        }
    }
}
