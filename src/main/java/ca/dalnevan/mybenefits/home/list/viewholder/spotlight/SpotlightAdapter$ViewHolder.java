package ca.dalnevan.mybenefits.home.list.viewholder.spotlight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the subclass's item view on to the base holder.
 */
abstract class SpotlightAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected SpotlightAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
