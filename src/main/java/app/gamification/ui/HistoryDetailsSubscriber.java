package app.gamification.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.DataCallback;

import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.gamification.history.GameHistoryActivity;
import ca.dalnevan.mybenefits.gamification.history.HistoryItemViewHolder;
import ca.dalnevan.mybenefits.gamification.response.Childoffer;
import ca.dalnevan.mybenefits.gamification.response.HistoryDetail;
import ca.dalnevan.mybenefits.gamification.response.Transaction;
import ca.dalnevan.mybenefits.models.HistoryDetailsMap;

import java.util.ArrayList;

// The history screen's list: it receives the cached HistoryDetailsMap and shows one row a play of
// each game, with the won or lost card.
public final class HistoryDetailsSubscriber extends RecyclerView.Adapter<HistoryItemViewHolder> implements DataCallback<HistoryDetailsMap> {
    public final ArrayList<Transaction> plays = new ArrayList<>();

    /**
     * Installs itself as the list's adapter, which is how GameStateTracker finds this callback
     * through scratchCardList.getAdapter().
     */
    public HistoryDetailsSubscriber(GameHistoryActivity activity) {
        activity.scratchCardList.setAdapter(this);
    }

    @Override
    public void onDataLoaded(HistoryDetailsMap map) {
        // Clearing first makes each load replace the rows rather than append. Rows follow the
        // map's iteration order, flattened across details and their child offers.
        plays.clear();
        for (HistoryDetail detail : map.values()) {
            for (Childoffer child : detail.getChildoffers()) {
                plays.addAll(child.getTransaction());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * When nothing is cached, the rows already shown stay as they are.
     */
    @Override
    public void onDataMissing() {
    }

    @Override
    public int getItemCount() {
        return plays.size();
    }

    @Override
    public HistoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_history, parent, false);
        // The holder is built as an empty anonymous subclass; ButterKnife then binds its fields
        // from the row layout.
        HistoryItemViewHolder holder = new HistoryItemViewHolder(view) {
        };
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HistoryItemViewHolder holder, int position) {
        // Only the exact string "Y" counts as a win; null or any other value shows the lost card
        // with the try-again text.
        boolean won = "Y".equals(plays.get(position).getUserWin());
        holder.historyImage.setImageResource(won ? R.drawable.game_won : R.drawable.game_lost);
        holder.historyImage.setContentDescription(holder.itemView.getContext().getString(won ? R.string.game_offer_won : R.string.game_try_again));
    }
}
