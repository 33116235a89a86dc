/*
 * Passes a click on an offer card to the holder's onCardClick. The debouncing base class drops
 * rapid repeat taps, so an offer is not selected twice.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.special;

import butterknife.internal.DebouncingOnClickListener;

public final class SpecialClickListener extends DebouncingOnClickListener {
    private final SpecialAdapter$ViewHolder holder;

    public SpecialClickListener(SpecialAdapter$ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override public void doClick(android.view.View view) {
        holder.onCardClick();
    }
}
