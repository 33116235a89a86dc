package ca.dalnevan.mybenefits.gamification.history;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes null to the base holder; subclasses supply the item view content.
 */
public abstract class HistoryItemViewHolder extends RecyclerView.ViewHolder
{
    protected HistoryItemViewHolder()
    {
        super(null);
    }
}
