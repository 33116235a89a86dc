package ca.dalnevan.mybenefits.home.list.viewholder.special;

import binding.ClickListenerBase;

/**
 * Forwards offer card clicks to the holder.
 */
public final class SpecialClickListener extends ClickListenerBase {
    private final SpecialAdapter$ViewHolder holder;

    public SpecialClickListener(SpecialAdapter$ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override public void doClick() {
        holder.onCardClick();
    }
}
