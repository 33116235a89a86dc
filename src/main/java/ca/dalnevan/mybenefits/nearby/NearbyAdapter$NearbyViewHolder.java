package ca.dalnevan.mybenefits.nearby;

import recycler.RecyclerViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holder for one row of the nearby list; its fields are filled by the matching view binding class.
 */
class NearbyAdapter$NearbyViewHolder extends RecyclerViewHolder {
    public static final int VIEW_TYPE;
    @BindView
    TextView addressTextView;
    @BindView
    TextView cityTextView;
    @BindView
    TextView distanceTextView;
    @BindView
    TextView titleTextView;
    @BindView
    RelativeLayout wholeContainer;

    static {
        // Every row in the nearby list uses view type 0.
        VIEW_TYPE = 0;
    }

    public NearbyAdapter$NearbyViewHolder(View view) {
        super(view);
    }
}
