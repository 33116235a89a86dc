/*
 * Abstract base for spotlight holders that passes a null argument to BaseCategoryViewHolder.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.spotlight;

import holders.BaseCategoryViewHolder;

public abstract class SpotlightViewHolder extends BaseCategoryViewHolder {
    protected SpotlightViewHolder() {
        super(null);
    }
}
