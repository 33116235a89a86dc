package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bralatec.ContestWinnersView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.WinnerList;

import java.util.List;

// The featured contests on the winners screen: each row names a contest, and a tap opens its
// winners.
public final class ContestWinnersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List winners;
    public ContestWinnersView listener;

    @Override
    public int getItemCount() {
        // winners may be null before data arrives, which shows an empty list.
        return winners == null ? 0 : winners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contest_winner_list, parent, false);
        // A plain holder, so each bind looks its views up again.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items must be WinnerList. A null title or label shows as empty text.
        final WinnerList winnerList = (WinnerList) winners.get(position);
        ((TextView) holder.itemView.findViewById(R.id.winner_list_title)).setText(winnerList.title == null ? "" : winnerList.title.getDisplayString());
        ((TextView) holder.itemView.findViewById(R.id.winner_list_view_winners)).setText(winnerList.viewWinners == null ? "" : winnerList.viewWinners.getDisplayString());
        // The listener must be set before a row is tapped, or the tap throws.
        holder.itemView.setOnClickListener(v -> listener.onWinnerListSelected(winnerList));
    }
}
