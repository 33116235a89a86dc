package ca.dalnevan.mybenefits.home.list.viewholder.links;

import binding.ClickListenerBase;

/**
 * Forwards card clicks to the holder.
 */
public final class LinksClickListener extends ClickListenerBase {
    private final LinksAdapter$ViewHolder holder;

    public LinksClickListener(LinksAdapter$ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override public void doClick() {
        holder.onCardClick();
    }
}
