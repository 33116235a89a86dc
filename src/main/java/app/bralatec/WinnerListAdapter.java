package app.bralatec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.api.responses.virgin.mobileservice.bralatec.WinnerList;

import java.util.List;

// The winners of one contest: name, place and the dates of their win.
public final class WinnerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<WinnerList.Winner> winners;
    public WinnerClickListener listener;

    @Override
    public int getItemCount() {
        // A null winners list shows no rows instead of throwing.
        return winners == null ? 0 : winners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contest_winner, parent, false);
        // Anonymous subclass because RecyclerView.ViewHolder is abstract. No views are kept; each
        // bind finds them by id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes winners is non-null here. A missing date range shows as empty text.
        WinnerList.Winner winner = winners.get(position);
        ((TextView) holder.itemView.findViewById(R.id.winner_name)).setText(winner.getFullname());
        ((TextView) holder.itemView.findViewById(R.id.winner_location)).setText(winner.getLocation());
        ((TextView) holder.itemView.findViewById(R.id.winner_dates)).setText(winner.startendDate == null ? "" : winner.startendDate.getDisplayString());
    }
}
