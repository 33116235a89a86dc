package ca.dalnevan.mybenefits.home.list.viewholder.spotlight;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes null to the base holder, so there is no item view to bind to.
 */
abstract class SpotlightAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected SpotlightAdapter$ViewHolder() {
        super(null);
    }
}
