/*
 * Debounced click listener that passes a card tap to its holder's onCardClick, which ignores the
 * tap while no activity is set.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.alloffers;

import butterknife.internal.DebouncingOnClickListener;

public final class CardClickListener extends DebouncingOnClickListener {
    public final AllOffersAdapter$ViewHolder holder;

    public CardClickListener(AllOffersAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doClick(android.view.View view) {
        holder.onCardClick();
    }
}
