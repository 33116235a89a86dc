/*
 * Holds the views of one nearby row. ButterKnife fills the annotated fields from the row view, and
 * VIEW_TYPE is fixed at 0.
 */
package ca.dalnevan.mybenefits.nearby;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

class NearbyAdapter$NearbyViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    @BindView(2131362532)
    TextView addressTextView;
    @BindView(2131362533)
    TextView cityTextView;
    @BindView(2131362534)
    TextView distanceTextView;
    @BindView(2131362535)
    TextView titleTextView;
    @BindView(2131363128)
    RelativeLayout wholeContainer;

    static {
        VIEW_TYPE = 0;
    }

    /**
     * Only hands the row view to RecyclerView.ViewHolder; the fields stay null until a binding
     * fills them.
     */
    public NearbyAdapter$NearbyViewHolder(View view) {
        super(view);
    }
}
