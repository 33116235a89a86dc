/*
 * Turns a list of OfferRecord entries into offer cards for one category row. onCreateViewHolder
 * builds a CategoryAdapter$ViewHolder that keeps a reference back to this adapter.
 * onBindViewHolder copies the offer, fragment and categoryTitle into that holder, then takes one
 * of two paths. Featured offers (extraB "Y") are drawn here with a blurred thumbnail, gif, hype
 * label and Lottie animation, and every other offer goes to the holder's bindOffer.
 * CategoryViewHolder sets offers, fragment and categoryTitle directly and calls
 * notifyDataSetChanged afterwards.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.category;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bumptech.glide.c_2;
import com.bumptech.glide.RequestBuilder;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import util.AnalyticsBundles;

import java.util.List;
import java.util.Objects;

public final class SuggestedOffersAdapter extends RecyclerView.Adapter<CategoryAdapter$ViewHolder> {

    /**
     * Must stay non-null, since getItemCount reads its size. Card taps pass whatever list is held
     * here at click time.
     */
    public List<OfferRecord> offers;
    /**
     * Handed to every holder on bind. While it is null, taps on cards do nothing.
     */
    public BaseFragment fragment;

    /**
     * Passed to holders as categoryName. bindOffer compares it with "JUST FOR YOU" when choosing
     * the gif.
     */
    public String categoryTitle;


    public SuggestedOffersAdapter(List<OfferRecord> offers, String mCategoryTitle) {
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
        // A null entry fails here, before any holder field changes.
        Objects.requireNonNull(offer);

        holder.offer = offer;
        String categoryName = categoryTitle;
        holder.fragment = fragment;
        holder.categoryName = categoryName;

            // The featured path runs only when extraB is "Y". Anything else, including null, goes
            // to bindOffer, whose exceptions are caught and dropped so one malformed offer does
            // not stop the list from binding.
            if (offer.extraB != null) {
                if (offer.extraB.equals("Y")) {

                    // extraC is parsed before the thumbnail request, so a non-numeric value skips
                    // extraD entirely. For example, extraC "40" loads extraD and blurs it with
                    // radius 40 through ThumbnailLoadListener mode 0. extraC "abc" resets the
                    // radius to 80 and shows the gray placeholder without blur.
                    try {
                        holder.cornerRadius = Integer.parseInt(offer.extraC);

                        RequestCreator builderThumb = Picasso
                                .get()
                                .load(offer.extraD);

                        builderThumb.into(holder.thumbnailImageView, new ThumbnailLoadListener(holder, 0));

                    } catch (Exception e) {

                        holder.cornerRadius = 80;
                        RequestCreator builder = Picasso.get()
                                .load(R.drawable.offre_placeholder_gray);

                        builder.into(holder.thumbnailImageView, null);

                    }


                    String link = offer.extraI;


                    if (link != null) {
                        // Loop count for the featured gif: 5 unless extraZ parses as an integer.
                        int gifIteration = 5;
                        try {
                            gifIteration = Integer.parseInt(offer.extraZ);
                        } catch (Exception e) {
                        }

                        // A non-empty extraI is the gif source. It loops gifIteration times when
                        // extraG is "Y" and is loaded without a loop count otherwise.
                        if (!offer.extraI.equals("")) {

                            // A null loopFeaturedGif loads the featuredGifUrl without a loop count.
                            if ("Y".equals(offer.extraG)) {

                                RequestBuilder<Drawable> builder = Glide.with(holder.itemView)
                                        .load(offer.extraI)
                                        .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                                builder.into(new GifLoopCountTarget(holder.gifImageView, gifIteration));


                            } else {

                                Glide.with(holder.itemView)
                                        .load(offer.extraI)
                                        .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                        .into(holder.gifImageView);

                            }


                        } else {

                            // An empty extraI with extraG "Y" plays the bundled confetti.gif with
                            // the loop count. Otherwise a transparent drawable clears the gif
                            // view.
                            if (offer.extraG != null) {

                                if (offer.extraG.equals("Y")) {
                                    RequestBuilder<Drawable> builder = Glide.with(holder.itemView)
                                            .load("file:///android_asset/confetti.gif")
                                            .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                                    builder.into(new GifLoopCountTarget(holder.gifImageView, gifIteration));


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


                    // extraJ is the description on this path. It is overwritten with offerCode
                    // below when there is no hype text.
                    holder.descriptionTextView.setText(holder.offer.extraJ);

                    //hype
                    if (holder.offer.extraE != null) {
                        if (!holder.offer.extraE.equals("")) {
                            holder.frmlHypeTextView.setVisibility(View.VISIBLE);
                            holder.hypeTextView.setText(holder.offer.extraE);
                            //handle colors
                            String color = holder.offer.extraF;

                            // extraF is a hex color without the leading #, so "FF0000" becomes
                            // "#FF0000". Anything Color.parseColor rejects, including the "#null"
                            // made from a null extraF, falls back to colorDefaultHype.
                            try {
                                holder.hypeTextView.setTextColor(Color.parseColor("#" + color));
                            } catch (Exception e) {
                                // Color not supported
                                holder.hypeTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorDefaultHype));
                            }

                            //Accessibility - Label - Offer name - Card
                            //Hype description connector
                            String hypeDescription = (holder.offer.extraJ+" "+ holder.offer.extraE);

                            // The label joins extraJ and extraE with a space, so "Coffee" and
                            // "NEW" give "Coffee NEW".
                            c_2.s(holder.descriptionTextView.getContext(), holder.descriptionTextView,
                                    4, hypeDescription);

                            // Adding animations

                            try {
                                // extraS "Y" with a non-empty extraX loads extraX as a remote
                                // Lottie animation. "Y" with an empty extraX plays the bundled
                                // confetti.json. Any other non-null extraS hides the view. A null
                                // extraS or null extraX leaves the view as it was. Exceptions here
                                // are caught and ignored, so the hype label already set stays
                                // bound.
                                if (offer.extraS != null) {

                                    if (offer.extraS.equals("Y")) {

                                        if (offer.extraX != null) {
                                            if (!offer.extraX.equals("")) {

                                                String lootLink = holder.offer.extraX;

                                                holder.animationView.setVisibility(View.VISIBLE);


                                                holder.animationView.setAnimationFromUrl(holder.offer.extraX);

                                                // Speed stays 0.25 unless extraV parses as a float,
                                                // such as "1.5".
                                                int finalIteration = 5;
                                                float finalSpeed = 0.25F;

                                                try {
                                                    Integer iteration = Integer.parseInt(holder.offer.extraU);
                                                    finalIteration = iteration;
                                                } catch (Exception e) {

                                                }

                                                try {
                                                    Float speed = Float.parseFloat(holder.offer.extraV);
                                                    finalSpeed = speed;
                                                } catch (Exception e) {

                                                }

                                                // The frame range comes from extraT and extraW and
                                                // applies only when both parse. "10" and "40" limit
                                                // playback to frames 10 to 40, while "10" with a
                                                // missing extraW keeps the full animation.
                                                int startF = 0;
                                                int endF = 5;
                                                boolean startParsed = false;
                                                boolean useSegmentation = false;

                                                try {
                                                    Integer start = Integer.parseInt(holder.offer.extraT);
                                                    startF = start;
                                                    startParsed = true;
                                                } catch (Exception e) {

                                                }

                                                // a frame range is only used when both of its bounds are valid numbers
                                                try {
                                                    Integer end = Integer.parseInt(holder.offer.extraW);
                                                    endF = end;
                                                    useSegmentation = startParsed;
                                                } catch (Exception e) {

                                                }


                                                holder.animationView.setSpeed(finalSpeed);
                                                if(useSegmentation == true){
                                                    holder.animationView.setMinAndMaxFrame(startF, endF);
                                                }

                                                String lootExtra = holder.offer.extraX;


                                            } else {

                                                String lootExtra = holder.offer.extraX;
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
                            // frame and the featured animation.
                            holder.descriptionTextView.setText(holder.offer.offerCode);
                            holder.hypeTextView.setText("");
                            holder.frmlHypeTextView.setVisibility(View.GONE);
                            holder.animationView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A null extraE is handled the same way as an empty one.
                        holder.descriptionTextView.setText(holder.offer.offerCode);
                        holder.hypeTextView.setText("");
                        holder.frmlHypeTextView.setVisibility(View.GONE);
                        holder.animationView.setVisibility(View.INVISIBLE);
                    }


                } else {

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
        // Each holder gets this adapter, so its tap handler can read the current offers list.
        View view = AnalyticsBundles.inflate(parent, R.layout.item_suggested_offer, parent, false);
        CategoryAdapter$ViewHolder holder = new CategoryAdapter$ViewHolder(this, view);
        return holder;
    }
}
