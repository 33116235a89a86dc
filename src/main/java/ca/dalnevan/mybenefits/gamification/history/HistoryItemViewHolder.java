package ca.dalnevan.mybenefits.gamification.history;

import app.ui.recycler.RecyclerViewHolder;

/**
 * Passes null to the base holder; subclasses supply the item view content.
 */
public abstract class HistoryItemViewHolder extends RecyclerViewHolder
{
    protected HistoryItemViewHolder()
    {
        super(null);
    }
}
