package ca.dalnevan.mybenefits.home.list.viewholder.alloffers;

import i1.a_2;

/**
 * Forwards clicks on the root layout to the holder's onCardClick.
 */
public final class CardClickListener extends a_2 {
    public final AllOffersAdapter$ViewHolder holder;

    public CardClickListener(AllOffersAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.onCardClick();
    }
}
