package app.benefits.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;
import ca.dalnevan.mybenefits.mybenefits.SuggestionClickListener;

import java.util.ArrayList;
import java.util.List;

import offers.SuggestionViewHolder;

/**
 * The search keyword suggestions of My Benefits: allItems are the keywords, visibleItems the ones
 * starting with the typed text (OfferFilter mode 1). A tap searches for the keyword.
 */
public final class StringListAdapter extends RecyclerView.Adapter implements Filterable {
    public final List allItems;
    /**
     * Empty until something assigns it, so a new adapter shows no rows.
     */
    public List visibleItems = new ArrayList();
    public final BenefitsFragment fragment;
    /**
     * One filter instance serves every getFilter call.
     */
    public final OfferFilter filter = new OfferFilter(this, 1);

    public StringListAdapter(List allItems, BenefitsFragment fragment) {
        this.allItems = allItems;
        this.fragment = fragment;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts the visible rows only, not allItems.
        return visibleItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SuggestionViewHolder holder = (SuggestionViewHolder) viewHolder;
        String keyword = (String) visibleItems.get(position);
        // Set on every bind because holders are reused across positions.
        holder.adapter = this;
        holder.text.setText(keyword);
        // A new listener on each bind, so a recycled row searches for its current keyword.
        holder.itemView.setOnClickListener(new SuggestionClickListener(holder, keyword));
    }
}
