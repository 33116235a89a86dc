/*
 * Vertical search panel that inflates an input box, a use-location button and a results list, then
 * hands a list of strings to an adapter that the input box's text listener filters. Callers supply
 * items through setSearchableItems and a callback through setListener. The adapter exists only
 * after the first setSearchableItems call.
 */
package ca.dalnevan.mybenefits.views.nearbysearch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.widgets.FocusChangeDispatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;

import com.bumptech.glide.c_2;
import com.urbanairship.android.layout.view.s_2;

import listeners.ToolbarClickListener;

import web.BlockLongClickListener;

import java.util.List;

import searchwidgets.SearchFilter;
import searchwidgets.OfferListAdapter;
import searchwidgets.NearbySearchCallback;
import searchwidgets.SearchItemSelectedListener;
import searchwidgets.SearchKeyListener;

public class NearbySearchView extends LinearLayout {
    @BindView(R.id.nearby_search_edittext)
    EditText searchInputView;
    @BindView(R.id.nearby_search_use_location_button)
    TextView useLocationButton;
    @BindView(R.id.nearby_search_recyclerview)
    RecyclerView searchRecyclerView;
    /**
     * Null until setSearchableItems first runs; after that the same instance is kept and refilled
     * on each call.
     */
    public OfferListAdapter searchAdapter;
    /**
     * Assigned only by setListener; the listeners built there are given this view rather than the
     * callback.
     */
    public NearbySearchCallback searchListener;
    public static final int initialState = 0;

    public NearbySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.view_home_nearby_search, this);
        ButterKnife.bind(this, this);
        searchInputView.setOnLongClickListener(new BlockLongClickListener(2));
        c_2.s(useLocationButton.getContext(), useLocationButton, 3, null);
    }

    public String getCurrentSearchString() {
        // Returns an empty string rather than null when the box has no text object.
        return (searchInputView.getText() != null) ? searchInputView.getText().toString() : "";
    }

    public EditText getSearchInputView() {
        return searchInputView;
    }

    public void setCurrentLocationButtonText(final String s) {
        useLocationButton.setText(s);
    }

    public void setListener(final NearbySearchCallback nearbySearchViewListener) {
        searchListener = nearbySearchViewListener;
        searchInputView.setOnFocusChangeListener(new FocusChangeDispatcher(this, 2));
        searchInputView.setOnKeyListener(new SearchKeyListener(this));
        useLocationButton.setOnClickListener(new ToolbarClickListener(this, 25));
        // setSearchableItems must have run before this, or searchAdapter is still null here.
        searchAdapter.itemSelectedListener = new SearchItemSelectedListener(this);
    }

    public void setSearchHintText(final String hint) {
        searchInputView.setHint(hint);
    }

    public void setSearchText(final String text) {
        searchInputView.setText(text);
    }

    public void setSearchableItems(final List<String> list) {
        // First call only: creates the adapter and attaches it to the list; later calls reuse it.
        if (searchAdapter == null) {
            searchAdapter = new OfferListAdapter();
            searchRecyclerView.setAdapter(searchAdapter);
        }
        // Both lists are cleared, so each call replaces the previous items instead of appending to
        // them; for example, setting [A, B] and then [C] leaves only C.
        searchAdapter.filteredItems.clear();
        searchAdapter.allItems.clear();
        searchAdapter.allItems.addAll(list);
        searchInputView.addTextChangedListener(new s_2((SearchFilter) searchAdapter.getFilter(), 4));
        searchAdapter.refresh();
    }
}
