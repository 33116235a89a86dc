package ca.dalnevan.mybenefits.contest_automation.notificationCategory;

import recyclerview.RecyclerViewHolder;

/**
 * Passes a null item view to the superclass, so this holder carries no view of its own.
 */
public abstract class NotificationCategoryViewHolder extends RecyclerViewHolder {

    protected NotificationCategoryViewHolder() {
        super(null);
    }
}
