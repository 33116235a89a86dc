package ca.dalnevan.mybenefits.contest_automation.notificationCategory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the subclass's item view on to the superclass.
 */
public abstract class NotificationCategoryViewHolder extends RecyclerView.ViewHolder {

    protected NotificationCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
