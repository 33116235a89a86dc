/*
 * Relays click events on an offer card, after the debouncing superclass filters them, to the bound
 * view holder's onCardClick handler.
 */
package ca.dalnevan.mybenefits.regionalisation;

import butterknife.internal.DebouncingOnClickListener;

public final class CardClickListener extends DebouncingOnClickListener {
    public final FilterResultsOffersAdapter$ViewHolder holder;

    public CardClickListener(FilterResultsOffersAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void doClick(android.view.View view) {
        holder.onCardClick();
    }
}
