package searchwidgets;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ViewClickListener;

import java.util.ArrayList;

/**
 * Suggestions under the nearby search field: allItems are the searchable names, filteredItems the
 * ones matching the typed text.
 */
public final class OfferListAdapter extends RecyclerView.Adapter<SuggestionViewHolder> implements Filterable {
    public final ArrayList<String> allItems = new ArrayList<>();
    public final ArrayList<String> filteredItems = new ArrayList<>();
    public SearchItemSelectedListener itemSelectedListener;

    @Override
    public final Filter getFilter() {
        // Each call makes a new filter. It reads allItems when filtering and replaces
        // filteredItems when it publishes.
        return new SearchFilter(this);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Counts only the matches, so the list stays empty until text is typed.
        return filteredItems.size();
    }

    @Override
    public final SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public final void onBindViewHolder(SuggestionViewHolder holder, int position) {
        String item = filteredItems.get(position);
        holder.adapter = this;
        holder.text.setText(item);
        // A new listener on every bind carries this row's text, so a recycled row never searches
        // for its old text.
        holder.itemView.setOnClickListener(new ViewClickListener(2, holder, item));
    }
}
