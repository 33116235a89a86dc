/*
 * A relative layout that inflates its own no-results content on construction and can show a list
 * of online offers. showOnlineOffers hides the list when its input is null or empty. Otherwise it
 * builds a fresh OfferDetailsListAdapter from that input and the offerItems field and sets it on
 * the list with a vertical LinearLayoutManager.
 */
package ca.dalnevan.mybenefits.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsListAdapter;

import screens.ResultsDisplay;

import java.util.ArrayList;
import java.util.List;

public class NoNearbyResultsView extends RelativeLayout implements ResultsDisplay {
    public String sourceName;
    @BindView(2131362543)
    TextView noResultsHelpText;
    @BindView(2131362546)
    TextView noResultsTitle;
    public OfferDetailsMap offerDetailsMap;
    public OfferIndices offerIndices;
    /**
     * Passed as it is to each list adapter built in showOnlineOffers, and null until something
     * sets it.
     */
    public ArrayList offerItems;
    @BindView(2131362544)
    RecyclerView onlineOffersList;

    public final void showOnlineOffers(List list) {
        if (list == null || list.isEmpty()) {
            // INVISIBLE rather than GONE keeps the space the list takes in the layout.
            this.onlineOffersList.setVisibility(View.INVISIBLE);
            return;
        }
        this.onlineOffersList.setVisibility(View.VISIBLE);
        // Each call replaces the adapter, so earlier results are not merged with the new list.
        OfferDetailsListAdapter offerDetailsListAdapter = new OfferDetailsListAdapter(list, null, "NoNearbyResultsView", null, this.offerItems, 3);
        RecyclerView recyclerView = this.onlineOffersList;
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.onlineOffersList.setAdapter(offerDetailsListAdapter);
    }

    public NoNearbyResultsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The layout is inflated into this view before ButterKnife binds, so the annotated fields
        // exist for the call that follows.
        LayoutInflater.from(getContext()).inflate(2131558648, this);
        ButterKnife.bind(this, this);
        com.bumptech.glide.c_2.s(this.noResultsTitle.getContext(), this.noResultsTitle, 2, null);
    }
}
