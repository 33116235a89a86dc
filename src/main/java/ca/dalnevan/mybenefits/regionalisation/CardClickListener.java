package ca.dalnevan.mybenefits.regionalisation;

import binding.ClickListenerBase;

/**
 * Forwards a click on the card's root view to the holder.
 */
public final class CardClickListener extends ClickListenerBase {
    public final FilterResultsOffersAdapter$ViewHolder holder;

    public CardClickListener(FilterResultsOffersAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void doClick() {
        holder.onCardClick();
    }
}
