package ca.dalnevan.mybenefits.home.list.viewholder.category;

import recycler.RecyclerAdapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.offers.OfferRecord;
import app.shared.BaseFragment;
import app.widgets.GifLoopCountTarget;

import ca.dalnevan.mybenefits.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideViewUtils;
import com.bumptech.glide.RequestBuilder;

import compat.ContextCompat;

import imageloader.GlideRequestManager;
import imageloader.ImageRequest;

import ui.AnalyticsBundles;

import java.util.List;
import java.util.Objects;

/**
 * Adapter for the offer cards in one category row. The offers list is non-null and can be replaced
 * by CategoryViewHolder, which then calls notifyDataSetChanged.
 */
public final class SuggestedOffersAdapter extends RecyclerAdapter<CategoryAdapter$ViewHolder> {

    public List<OfferRecord> offers;
    public BaseFragment fragment;

    public String categoryTitle;


    public SuggestedOffersAdapter(List<OfferRecord> offers, String mCategoryTitle) {
        // A null list fails here rather than later in getItemCount.
        this.offers = Objects.requireNonNull(offers);
        this.categoryTitle = mCategoryTitle;
    }

    @Override
    public final int getItemCount() {
        return offers.size();
    }

    @Override
    public final void onBindViewHolder(CategoryAdapter$ViewHolder holder, int position) {

        OfferRecord offer = offers.get(position);
        // A null entry in the list fails the bind at once.
        Objects.requireNonNull(offer);

        holder.offer = offer;
        String categoryName = categoryTitle;
        // Per-card state is copied onto the holder before any loading, since click handling and
        // bindOffer read it.
        holder.fragment = fragment;
        holder.categoryName = categoryName;

            // Only customThumbnail equal to "Y" takes the featured layout; null or any other value
            // goes to bindOffer.
            if (offer.customThumbnail != null) {
                if (offer.customThumbnail.equals("Y")) {

                    try {
                        // A blur radius that is not numeric skips the custom thumbnail entirely
                        // and shows the gray placeholder with a radius of 80.
                        holder.cornerRadius = Integer.parseInt(offer.thumbnailBlurRadius);

                        ImageRequest builderThumb = GlideRequestManager
                                .get()
                                .load(offer.thumbnailUrl);

                        // Mode 0 blurs this thumbnail once it has loaded.
                        builderThumb.into(holder.thumbnailImageView, new ThumbnailLoadListener(holder, 0));

                    } catch (Exception e) {

                        holder.cornerRadius = 80;
                        ImageRequest builder = GlideRequestManager.get()
                                .loadResource(R.drawable.offre_placeholder_gray);

                        builder.into(holder.thumbnailImageView, null);

                    }


                    String link = offer.featuredGifUrl;


                    if (link != null) {
                        int gifIteration = 5;
                        try {
                            // A missing or non-numeric loop count keeps 5 loops.
                            gifIteration = Integer.parseInt(offer.featuredGifLoopCount);
                        } catch (Exception e) {
                        }

                        if (!offer.featuredGifUrl.equals("")) {

                            // loopFeaturedGif is dereferenced without a null check on this path,
                            // so a null value throws while a featuredGifUrl is set.
                            if (offer.loopFeaturedGif.equals("Y")) {

                                RequestBuilder<Drawable> builder = Glide.with(holder.itemView)
                                        .load(offer.featuredGifUrl)
                                        .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                                builder.into(new GifLoopCountTarget(holder.gifImageView, gifIteration), builder);


                            } else {

                                Glide.with(holder.itemView)
                                        .load(offer.featuredGifUrl)
                                        .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                        .into(holder.gifImageView);

                            }


                        } else {

                            // An empty featuredGifUrl falls back to the bundled confetti gif when
                            // looping is "Y", and otherwise to a transparent drawable.
                            if (offer.loopFeaturedGif != null) {

                                if (offer.loopFeaturedGif.equals("Y")) {
                                    RequestBuilder<Drawable> builder = Glide.with(holder.itemView)
                                            .load("file:///android_asset/confetti.gif")
                                            .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                                    builder.into(new GifLoopCountTarget(holder.gifImageView, gifIteration), builder);


                                } else
                                    Glide.with(holder.itemView)
                                            .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                            .into(holder.gifImageView);

                            } else
                                Glide.with(holder.itemView)
                                        .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                        .into(holder.gifImageView);
                        }

                    }


                    // Replaced by offerCode below when the hype text is null or empty.
                    holder.descriptionTextView.setText(holder.offer.featuredDescription);

                    //hype
                    if (holder.offer.hypeText != null) {
                        if (!holder.offer.hypeText.equals("")) {
                            holder.frmlHypeTextView.setVisibility(View.VISIBLE);
                            holder.hypeTextView.setText(holder.offer.hypeText);
                            //handle colors
                            String color = holder.offer.hypeColor;

                            try {
                                // hypeColor is stored without "#", so "FF0000" becomes "#FF0000".
                                // A null or malformed value falls back to the default hype color.
                                holder.hypeTextView.setTextColor(Color.parseColor("#" + color));
                            } catch (Exception e) {
                                // Color not supported
                                holder.hypeTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorDefaultHype));
                            }

                            //Accessibility - Label - Offer name - Card
                            //Hype description connector
                            String hypeDescription = (holder.offer.featuredDescription+" "+ holder.offer.hypeText);

                            GlideViewUtils.setAccessibility(holder.descriptionTextView.getContext(), holder.descriptionTextView,
                                    4, hypeDescription);

                            // Adding animations

                            try {
                                if (offer.showFeaturedAnimation != null) {

                                    if (offer.showFeaturedAnimation.equals("Y")) {

                                        if (offer.featuredAnimationUrl != null) {
                                            if (!offer.featuredAnimationUrl.equals("")) {

                                                String lootLink = holder.offer.featuredAnimationUrl;

                                                holder.animationView.setVisibility(View.VISIBLE);


                                                holder.animationView.setAnimationFromUrl(holder.offer.featuredAnimationUrl);

                                                int finalIteration = 5;
                                                float finalSpeed = 0.25F;

                                                try {
                                                    Integer iteration = Integer.parseInt(holder.offer.featuredAnimationRepeatCount);
                                                    finalIteration = iteration;
                                                } catch (Exception e) {

                                                }

                                                try {
                                                    Float speed = Float.parseFloat(holder.offer.featuredAnimationSpeed);
                                                    finalSpeed = speed;
                                                } catch (Exception e) {

                                                }

                                                int startF = 0;
                                                int endF = 5;
                                                boolean startParsed = false;
                                                boolean useSegmentation = false;

                                                try {
                                                    Integer start = Integer.parseInt(holder.offer.featuredAnimationStartFrame);
                                                    startF = start;
                                                    startParsed = true;
                                                } catch (Exception e) {

                                                }

                                                // a frame range is only used when both of its bounds are valid numbers
                                                try {
                                                    Integer end = Integer.parseInt(holder.offer.featuredAnimationEndFrame);
                                                    endF = end;
                                                    useSegmentation = startParsed;
                                                } catch (Exception e) {

                                                }


                                                // Unlike bindOffer, this path sets no repeat count,
                                                // so the parsed featuredAnimationRepeatCount is left
                                                // unused.
                                                holder.animationView.setSpeed(finalSpeed);
                                                if(useSegmentation == true){
                                                    holder.animationView.setMinAndMaxFrame(startF, endF);
                                                }

                                                String lootExtra = holder.offer.featuredAnimationUrl;


                                            } else {

                                                String lootExtra = holder.offer.featuredAnimationUrl;
                                                if (lootExtra.equals("")){

                                                    holder.animationView.setAnimation("confetti.json");
                                                    holder.animationView.setRepeatCount(5);
                                                    holder.animationView.setSpeed(0.25F);
                                                    holder.animationView.setMinAndMaxFrame(0, 5);
                                                }

                                            }
                                        }


                                    } else holder.animationView.setVisibility(View.INVISIBLE);

                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }

                        } else {
                            // Without hype text the card shows offerCode and collapses the hype
                            // frame, and the featured animation is left as it was.
                            holder.descriptionTextView.setText(holder.offer.offerCode);
                            holder.hypeTextView.setText("");
                            holder.frmlHypeTextView.setVisibility(View.GONE);
                        }
                    } else {
                        holder.descriptionTextView.setText(holder.offer.offerCode);
                        holder.hypeTextView.setText("");
                        holder.frmlHypeTextView.setVisibility(View.GONE);

                    }


                } else {

                    // Exceptions from a plain bind are swallowed, so a bad offer leaves a partly
                    // bound card instead of crashing the list.
                    try {
                        holder.bindOffer();

                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            } else {

                try {
                    holder.bindOffer();

                } catch (Exception e) {
                    e.getMessage();
                }
            }

    }

    @Override
    public final CategoryAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each card is inflated without attaching it, since RecyclerView adds it to the parent
        // itself.
        View view = AnalyticsBundles.inflate(parent, R.layout.item_suggested_offer, parent, false);
        CategoryAdapter$ViewHolder holder = new CategoryAdapter$ViewHolder(this, view);
        return holder;
    }
}
