package ca.dalnevan.mybenefits.home.list.viewholder.spotlight;

import B0.r0_2;

/**
 * Passes null to the base holder, so there is no item view to bind to.
 */
abstract class SpotlightAdapter$ViewHolder extends r0_2 {
    protected SpotlightAdapter$ViewHolder() {
        super(null);
    }
}
