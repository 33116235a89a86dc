/*
 * Filters either an OfferAdapter (mode 0) or a StringListAdapter (any other mode). Android's
 * Filter runs the filtering on a background thread and publishes the result on the main thread.
 * For offers, the query is matched against each original item's title and search keywords, and the
 * adapter's filteredItems is rewritten. For strings, items starting with the query are kept and
 * the adapter's visibleItems is replaced.
 */
package app.benefits.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.Filter;

import ca.dalnevan.mybenefits.models.OfferDetails;

import java.util.ArrayList;

public final class OfferFilter extends Filter {
    public final RecyclerView.Adapter owner;
    /**
     * Must match the adapter's type: mode 0 casts owner to OfferAdapter, any other mode casts it
     * to StringListAdapter.
     */
    public final int mode;

    public OfferFilter(RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.owner = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        switch (this.mode) {
            case 0:
                ArrayList<OfferItem> offerItems = new ArrayList();
                OfferAdapter offerAdapter = (OfferAdapter) this.owner;
                OfferDetails details;

                // A null or empty query restores every original offer.
                if (charSequence == null || charSequence.length() == 0) {
                    offerItems.addAll(offerAdapter.originalItems);
                } else {
                    // The query is lower-cased and trimmed, so " Pizza " matches a title
                    // containing "pizza". Titles and keywords are lower-cased but not trimmed, and
                    // both must be non-null.
                    String filterString = charSequence.toString().toLowerCase().trim();
                    for (OfferItem offerItem : (ArrayList<OfferItem>) offerAdapter.originalItems) {

                        details = offerItem.offer.getDetails();
                        // The contains check stops an offer that matches both title and keywords
                        // from being added twice.
                        if (details.getTitle().toLowerCase().contains(filterString)
                                && !offerItems.contains(offerItem)) {
                            offerItems.add(offerItem);
                        }

                        details = offerItem.offer.getDetails();
                        if (details.getMaBenefitsSearchKeywords().toLowerCase().contains(filterString)
                                && !offerItems.contains(offerItem)) {
                            offerItems.add(offerItem);
                        }
                    }
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = offerItems;
                offerItems.toString();
                return filterResults;
            default:
                Filter.FilterResults results = new Filter.FilterResults();
                // Prefix match ignoring case: query "ca" keeps "Cafe" but not "Deca". An empty
                // query yields an empty list rather than all items.
                if (charSequence != null && charSequence.length() > 0) {
                    ArrayList merchantsList = new ArrayList();
                    for (int i = 0; i < ((StringListAdapter) this.owner).allItems.size(); i++) {
                        if (((String) ((StringListAdapter) this.owner).allItems.get(i)).toLowerCase().startsWith(charSequence.toString().toLowerCase())) {
                            merchantsList.add((String) ((StringListAdapter) this.owner).allItems.get(i));
                        }
                    }
                    results.count = merchantsList.size();
                    results.values = merchantsList;
                } else {
                    results.count = 0;
                    results.values = new ArrayList();
                }
                return results;

        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        switch (this.mode) {
            case 0:
                OfferAdapter offerAdapter = (OfferAdapter) this.owner;
                offerAdapter.filteredItems.clear();
                // A null result value leaves filteredItems empty after the clear.
                if (offerAdapter.filteredItems != null && filterResults.values != null) {
                    offerAdapter.filteredItems.addAll((ArrayList) filterResults.values);
                }
                offerAdapter.notifyDataSetChanged();
                return;
            default:
                ArrayList visibleItems = (ArrayList) filterResults.values;

                ((StringListAdapter) this.owner).visibleItems = visibleItems;
                ((StringListAdapter) this.owner).notifyDataSetChanged();
        }
    }
}
