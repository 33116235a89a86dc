/*
 * Handles a click on one filter tag. It flips the tag's selected flag and records the clicked
 * position in the adapter's shared position fields. It then refreshes the previously clicked row
 * and the clicked row, and reports the new flag to the adapter's listener.
 */
package ca.dalnevan.mybenefits.mybenefits;

import app.benefits.ui.FilterOption;
import app.benefits.ui.OfferActionListener;

import android.view.View;

public final class FilterTagClickListener implements View.OnClickListener {
    public final FilterTagAdapter adapter;
    public final FilterOption tag;
    public final BenefitsFilterTagAdapter$FilterTagViewHolder holder;

    public FilterTagClickListener(FilterTagAdapter adapter, FilterOption tag, BenefitsFilterTagAdapter$FilterTagViewHolder holder) {
        this.adapter = adapter;
        this.tag = tag;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        FilterTagClickListener listener = this;
        // XOR with true inverts the flag, so false becomes true.
        tag.selected = tag.selected ^ true;
        listener.adapter.selectedPosition = holder.getAdapterPosition();
        int oldPosition = listener.adapter.lastSelectedPosition;
        // Skips the refresh on the first click, when no earlier position has been recorded.
        if (oldPosition != -1) {
            listener.adapter.notifyItemChanged(oldPosition);
        }
        listener.adapter.lastSelectedPosition = listener.adapter.selectedPosition;
        // Positions 0 and 1 have their own callbacks, and every other position goes to
        // onLoadingChanged.
        if (holder.getAdapterPosition() == 0) {
            ((OfferActionListener) listener.adapter.listener).onEmptyChanged(tag.selected);
        } else if (holder.getAdapterPosition() == 1) {
            ((OfferActionListener) listener.adapter.listener).onRefreshChanged(tag.selected);
        } else {
            ((OfferActionListener) listener.adapter.listener).onLoadingChanged(tag.selected);
        }
        listener.adapter.notifyItemChanged(listener.adapter.selectedPosition);
    }
}
