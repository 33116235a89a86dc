package ca.dalnevan.mybenefits.contest_automation.notificationCategory;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a null item view to the superclass, so this holder carries no view of its own.
 */
public abstract class NotificationCategoryViewHolder extends RecyclerView.ViewHolder {

    protected NotificationCategoryViewHolder() {
        super(null);
    }
}
