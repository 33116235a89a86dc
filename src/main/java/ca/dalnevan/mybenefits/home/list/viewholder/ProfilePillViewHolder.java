/*
 * Abstract profile-pill row holder that passes a null item view to BaseCategoryViewHolder.
 */
package ca.dalnevan.mybenefits.home.list.viewholder;

import holders.BaseCategoryViewHolder;

public abstract class ProfilePillViewHolder extends BaseCategoryViewHolder {
    protected ProfilePillViewHolder() {
        super(null);
    }
}
