package ca.dalnevan.mybenefits.offerdetails;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import imagerequests.ImageOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import benefits.Offer;

import java.util.List;

import imageloading.GlideRequestManager;
import imageloading.ImageRequest;

import util.StringUtils;

/**
 * Provides rows for OfferDetailsListActivity. It keeps the list by reference, so removing an offer
 * needs a new adapter or a rebind to show.
 */
public final class OfferDetailsListAdapter extends RecyclerAdapter {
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
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OfferDetailsAdapter.OfferDetailsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558666, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder genericHolder, int position) {
        OfferDetailsAdapter.OfferDetailsViewHolder holder = (OfferDetailsAdapter.OfferDetailsViewHolder) genericHolder;

        final Offer offer = (Offer) offers.get(position);
        OfferItemClickListener clickListener = new OfferItemClickListener(this, holder, offer);

        // Holders are recycled, so every field is reset first. Otherwise a reused row could keep
        // the previous offer's image, text or saved icon.
        holder.image.setImageResource(2131231257);
        holder.title.setText("");
        holder.subtitle.setText("");
        holder.savedIcon.setVisibility(View.INVISIBLE);

        String imageUrl = offer.imageUrl;
        // Without a URL, the placeholder resource itself is loaded with the same crop and gravity,
        // so every row is laid out the same way.
        if (StringUtils.isNotEmpty(imageUrl)) {
            ImageRequest imageRequest = GlideRequestManager.getInstance().loadUrl(imageUrl);
            imageRequest.placeholder(2131231257);
            imageRequest.deferred = true;
            ImageOptions imageOptions = imageRequest.options;
            imageOptions.cropped = true;
            imageOptions.gravity = 17;
            imageRequest.into(holder.image, null);
        } else {
            ImageRequest imageRequest = GlideRequestManager.getInstance().loadResource(2131231257);
            imageRequest.deferred = true;
            ImageOptions imageOptions = imageRequest.options;
            imageOptions.cropped = true;
            imageOptions.gravity = 17;
            imageRequest.into(holder.image, null);
        }

        String title = offer.title;
        // A detail is appended after a comma, giving "title, detail". An empty detail leaves the
        // title alone.
        if (StringUtils.isNotEmpty(offer.titleDetail)) {
            title += ", " + offer.titleDetail;
        }
        holder.title.setText(title);
        holder.subtitle.setText(offer.subtitle);
        holder.expiryTextView.setText(offer.expiryText);
        holder.itemView.setOnClickListener(clickListener);

        // The icon is only ever switched on here. Unsaved offers rely on the INVISIBLE reset
        // above.
        if (offer.saved) {
            holder.savedIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return offers.size();
    }
}
