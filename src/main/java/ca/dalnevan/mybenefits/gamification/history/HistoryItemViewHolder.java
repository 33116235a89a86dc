/*
 * Abstract, so only a subclass can be created. The subclass passes its row view to this
 * constructor, and HistoryItemViewHolder_ViewBinding fills historyImage from that view.
 */
package ca.dalnevan.mybenefits.gamification.history;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * One row of the winnings history: its image.
 */
public abstract class HistoryItemViewHolder extends RecyclerView.ViewHolder
{
    @BindView(2131362315)
    public ImageView historyImage;

    protected HistoryItemViewHolder(View view)
    {
        super(view);
    }
}
