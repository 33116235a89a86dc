package filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.LocalizedStrings;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.regionalisation.FilterResultsActivity;

import java.util.ArrayList;

// The applied filters above the results, one chip each; tapping a chip removes that filter and
// filters again.
public final class FilterSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds FilterSelection items; tapping a chip removes its item from this same list.
     */
    public ArrayList filters;
    public FilterResultsActivity activity;
    public LocalizedStrings localizedStrings;

    @Override
    public int getItemCount() {
        // A null list shows no chips, so onBindViewHolder is never reached with it.
        return filters == null ? 0 : filters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_tag, parent, false);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FilterSelection filter = (FilterSelection) filters.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tag_name)).setText(filter.name);
        // The captured object, not the position, is removed, so the right chip goes even after
        // earlier removals.
        holder.itemView.setOnClickListener(v -> {
            filters.remove(filter);
            // Runs after the removal, so the results reflect the remaining filters.
            activity.applyFilters("");
        });
    }
}
