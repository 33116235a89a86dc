package searchwidgets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One suggestion row of the nearby search; a tap searches for its text (ViewClickListener kind 2). */
public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;
    public OfferListAdapter adapter;

    public SuggestionViewHolder(View itemView) {
        super(itemView);
        // The row's root view must be a TextView, as it is in simple_list_item_1; otherwise this
        // cast throws.
        this.text = (TextView) itemView;
    }
}
