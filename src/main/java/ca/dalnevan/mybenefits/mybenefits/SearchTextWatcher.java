/*
 * Stores the trimmed search text on the fragment after each edit and switches the screen into
 * search mode once the text is longer than one character. It then filters the suggestion adapter
 * and has the fragment apply focus search to the tab. Only onTextChanged does any work.
 */
package ca.dalnevan.mybenefits.mybenefits;

import app.benefits.ui.StringListAdapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {
    public final BenefitsFragment fragment;
    public final StringListAdapter adapter;

    public SearchTextWatcher(BenefitsFragment fragment, StringListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String searchQuery = s.toString().trim();
        this.fragment.searchQuery = searchQuery;
        // Two or more characters, such as "ab", hide the tabs, pager and filter toggle and show
        // the overlay, clear and cancel controls. Shorter text hides only the clear button and
        // leaves the rest as it was.
        if (searchQuery.length() > 1) {
            this.fragment.tabLayout.setVisibility(View.GONE);
            this.fragment.viewPager.setVisibility(View.GONE);
            this.fragment.clearSearch.setVisibility(View.VISIBLE);
            this.fragment.setSearchOverlayVisibility(0);
            this.fragment.overlayCancelBtn.setVisibility(View.VISIBLE);
            this.fragment.filterToggleButton.setVisibility(View.GONE);
        } else {
            this.fragment.clearSearch.setVisibility(View.GONE);
        }
        this.adapter.getFilter().filter(this.fragment.searchQuery);
        this.fragment.applyFocusSearchToTab();
    }
}
