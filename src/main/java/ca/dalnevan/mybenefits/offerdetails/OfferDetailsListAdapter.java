/*
 * Binds each Offer in the list to an inflated row showing the image, the title with an optional
 * event time, the details, the summary and a saved marker, and attaches a click listener that
 * opens that offer. The featured area, source screen, discover lists and previous-screen value are
 * kept only so OfferItemClickListener can pass them on.
 */
package ca.dalnevan.mybenefits.offerdetails;

import androidx.recyclerview.widget.RecyclerView;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.offers.ui.Offer;

import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import util.StringUtils;

public final class OfferDetailsListAdapter extends RecyclerView.Adapter {
    public final List offers;
    public final String featuredArea;
    public final String fromScreen;
    public final List discoverList;
    public final List allOffersDiscoverList;
    public final int previousScreen;

    public OfferDetailsListAdapter(List offers, String featuredArea, String fromScreen, List discoverList, List allOffersDiscoverList, int previousScreen) {
        this.offers = offers;
        this.featuredArea = featuredArea;
        this.fromScreen = fromScreen;
        this.discoverList = discoverList;
        this.allOffersDiscoverList = allOffersDiscoverList;
        this.previousScreen = previousScreen;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OfferDetailsAdapter$OfferDetailsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558666, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        OfferDetailsAdapter$OfferDetailsViewHolder holder = (OfferDetailsAdapter$OfferDetailsViewHolder) genericHolder;

        final Offer offer = (Offer) offers.get(position);
        OfferItemClickListener clickListener = new OfferItemClickListener(this, holder, offer);

        holder.image.setImageResource(2131231257);
        holder.title.setText("");
        holder.subtitle.setText("");
        holder.savedIcon.setVisibility(View.INVISIBLE);

        String imageUrl = offer.source;
        // A non-empty source loads from that URL with the placeholder shown meanwhile; an empty
        // one loads the placeholder resource itself, with the same fit and crop.
        if (StringUtils.isNotEmpty(imageUrl)) {
            RequestCreator imageRequest = Picasso.get().load(imageUrl);
            imageRequest.placeholder(2131231257);
            imageRequest.fit();
            imageRequest.centerCrop(17);
            imageRequest.into(holder.image, null);
        } else {
            RequestCreator imageRequest = Picasso.get().load(2131231257);
            imageRequest.fit();
            imageRequest.centerCrop(17);
            imageRequest.into(holder.image, null);
        }

        String title = offer.title;
        // For example, a title "Concert" with eventDateTime "8 PM" gives "Concert, 8 PM"; with no
        // event time the title stays as it is.
        if (StringUtils.isNotEmpty(offer.eventDateTime)) {
            title += ", " + offer.eventDateTime;
        }
        holder.title.setText(title);
        holder.subtitle.setText(offer.details);
        holder.expiryTextView.setText(offer.summary);
        holder.itemView.setOnClickListener(clickListener);

        if (offer.flag) {
            holder.savedIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return offers.size();
    }
}
