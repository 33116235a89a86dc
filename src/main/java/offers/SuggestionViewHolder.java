package offers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.benefits.ui.StringListAdapter;

/**
 * One keyword suggestion row of the My Benefits search.
 */
public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;
    /**
     * Starts null and is set after construction.
     */
    public StringListAdapter adapter;

    public SuggestionViewHolder(View itemView) {
        super(itemView);
        // The row's root view must itself be a TextView, or this cast throws ClassCastException.
        this.text = (TextView) itemView;
    }
}
