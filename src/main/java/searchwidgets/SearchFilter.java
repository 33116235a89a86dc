package searchwidgets;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Keeps the items that start with the typed text, ignoring case; an empty text shows nothing.
 */
public final class SearchFilter extends Filter {
    public final OfferListAdapter adapter;

    public SearchFilter(OfferListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected final FilterResults performFiltering(CharSequence text) {
        ArrayList<String> matches = new ArrayList<>();
        // Null or empty text gives an empty result, so clearing the field hides every suggestion.
        if (text != null && text.length() > 0) {
            // Both sides are lowercased in the default locale, e.g. "ca" matches "Café".
            String prefix = text.toString().toLowerCase();
            for (String item : adapter.allItems) {
                if (item.toLowerCase().startsWith(prefix)) {
                    matches.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected final void publishResults(CharSequence text, FilterResults results) {
        adapter.filteredItems.clear();
        // The Filter framework calls this on the main thread, so filteredItems only changes there.
        adapter.filteredItems.addAll((ArrayList<String>) results.values);
        adapter.refresh();
    }
}
