/*
 * Forwards a click on a quick-link card to its holder's onCardClick. DebouncingOnClickListener
 * drops rapid repeat taps, so the screen does not open twice.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.links;

import butterknife.internal.DebouncingOnClickListener;

public final class LinksClickListener extends DebouncingOnClickListener {
    private final LinksAdapter$ViewHolder holder;

    public LinksClickListener(LinksAdapter$ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override public void doClick(android.view.View view) {
        holder.onCardClick();
    }
}
