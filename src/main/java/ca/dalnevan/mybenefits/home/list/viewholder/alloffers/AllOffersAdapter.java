/*
 * Feeds a RecyclerView of offer cards from the list given at construction, using one card layout
 * for every row. onBindViewHolder first copies the offer and the adapter's activity and category
 * into the holder and sets the aspect ratio of the four media views. It then picks a path: offers
 * whose extraB is "Y" are drawn here from the extraC to extraJ and extraS to extraZ fields, and
 * all others go to the holder's bindOffer with exceptions ignored. Thumbnails load with Picasso
 * and, on this path, are blurred by AllOffersThumbnailCallback using the holder's cornerRadius.
 * GIF overlays load with Glide, and animations play in the holder's LottieAnimationView.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.alloffers;

import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import ca.dalnevan.mybenefits.home.AllOffersActivity;

import app.offers.OfferRecord;

import app.widgets.GifLoopCountTarget;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import com.squareup.picasso.Picasso;

import util.AnalyticsBundles;

public final class AllOffersAdapter extends RecyclerView.Adapter {
    /**
     * Chooses the dimensionRatio string applied on each bind: true gives "4:4" and false gives
     * "1:1".
     */
    public final boolean squareImages;
    public final List<OfferRecord> offers;
    /**
     * The constructor does not set this; assign it before rows are bound, because each bind copies
     * the current value into the holder, and a null value disables card taps.
     */
    public AllOffersActivity activity;
    public String category;

    /**
     * Keeps the given list itself rather than a copy, so getItemCount and card clicks see whatever
     * that list holds at the time.
     */
    public AllOffersAdapter(String category, List<OfferRecord> offers, boolean squareImages) {
        super();
        this.offers = offers;
        this.category = category;
        this.squareImages = squareImages;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout resource regardless of viewType, and the new holder binds
        // its views in its own constructor.
        return new AllOffersAdapter$ViewHolder(this, AnalyticsBundles.inflate(parent, 2131558475, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder fields are assigned first because bindOffer and onCardClick read them; for a
        // recycled holder, this also replaces the previous row's values.
        OfferRecord offer = offers.get(position);
        ((AllOffersAdapter$ViewHolder) holder).offer = offer;
        ((AllOffersAdapter$ViewHolder) holder).activity = activity;
        ((AllOffersAdapter$ViewHolder) holder).category = category;
        // holder.adapter is this adapter, since onCreateViewHolder passes this; the ratio is
        // reapplied to all four media views on every bind, so a recycled holder always takes this
        // adapter's setting.
        String format = ((AllOffersAdapter$ViewHolder) holder).adapter.squareImages ? "4:4" : "1:1";
        ((ConstraintLayout.LayoutParams) ((AllOffersAdapter$ViewHolder) holder).gifImageView.getLayoutParams()).dimensionRatio = format;
        ((ConstraintLayout.LayoutParams) ((AllOffersAdapter$ViewHolder) holder).thumbnailImageView.getLayoutParams()).dimensionRatio = format;
        ((ConstraintLayout.LayoutParams) ((AllOffersAdapter$ViewHolder) holder).animationView.getLayoutParams()).dimensionRatio = format;
        ((ConstraintLayout.LayoutParams) ((AllOffersAdapter$ViewHolder) holder).frmlHypeTextView.getLayoutParams()).dimensionRatio = format;
        // extraB "Y" selects the layout drawn in this method; null or any other value goes to
        // bindOffer.
        boolean enableNewLayout = offer.extraB != null && offer.extraB.equals("Y");
        if (enableNewLayout) {
            // A bad extraC throws before the request starts, so the catch both resets the radius
            // to 80 and shows the resource image: extraC "40" blurs with radius 40, while an empty
            // extraC gives 80.
            try {
                ((AllOffersAdapter$ViewHolder) holder).cornerRadius = Integer.parseInt(offer.extraC);
                // Mode 0 makes the callback blur the thumbnail once it has loaded, reading
                // cornerRadius at that moment.
                Picasso.get()
                        .load(offer.extraD)
                        .into(((AllOffersAdapter$ViewHolder) holder).thumbnailImageView, new AllOffersThumbnailCallback((AllOffersAdapter$ViewHolder) holder, 0));
            } catch (Exception e) {
                ((AllOffersAdapter$ViewHolder) holder).cornerRadius = 80;
                Picasso.get()
                        .load(2131231257)
                        .into(((AllOffersAdapter$ViewHolder) holder).thumbnailImageView, null);
            }

            // GIF overlay: extraI is the address, and extraG "Y" caps loops at extraZ (default 5);
            // unlike bindOffer, there is no category check, and a null extraI leaves gifImageView
            // as it was.
            if (offer.extraI != null) {
                int loopCount = 5;
                try {
                    loopCount = Integer.parseInt(offer.extraZ);
                } catch (Exception e) {
                    // ignore
                }
                if (!offer.extraI.equals("")) {
                    // A null extraG is treated the same as any value other than "Y".
                    if ("Y".equals(offer.extraG)) {
                        final RequestBuilder req = (RequestBuilder) Glide
                                .with(holder.itemView)
                                .load(offer.extraI)
                                .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                        req.into(new GifLoopCountTarget(((AllOffersAdapter$ViewHolder) holder).gifImageView, loopCount));
                    } else {
                        ((RequestBuilder) Glide
                                .with(holder.itemView)
                                .load(offer.extraI)
                                .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF"))))
                                .into(((AllOffersAdapter$ViewHolder) holder).gifImageView);
                    }

                } else {
                    // An empty extraI with extraG "Y" plays the bundled confetti.gif; otherwise
                    // the overlay is cleared with a transparent drawable.
                    if (offer.extraG != null) {
                        if (offer.extraG.equals("Y")) {
                            final RequestBuilder req = (RequestBuilder) Glide
                                    .with(holder.itemView)
                                    .load("file:///android_asset/confetti.gif")
                                    .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                            req.into(new GifLoopCountTarget(((AllOffersAdapter$ViewHolder) holder).gifImageView, loopCount));

                        } else {
                            Glide
                                    .with(holder.itemView)
                                    .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                    .into(((AllOffersAdapter$ViewHolder) holder).gifImageView);
                        }

                    } else {
                        Glide
                                .with(holder.itemView)
                                .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                .into(((AllOffersAdapter$ViewHolder) holder).gifImageView);

                    }
                }
            }
            ((AllOffersAdapter$ViewHolder) holder).descriptionTextView.setText(((AllOffersAdapter$ViewHolder) holder).offer.extraJ);

            // Hype label: a non-empty extraE shows the label frame and text and enables the
            // animation step. A null or empty extraE hides the frame and the animation, and
            // replaces the description just set from extraJ with offerCode.
            if (((AllOffersAdapter$ViewHolder) holder).offer.extraE != null) {
                if (!((AllOffersAdapter$ViewHolder) holder).offer.extraE.equals("")) {
                    ((AllOffersAdapter$ViewHolder) holder).frmlHypeTextView.setVisibility(View.VISIBLE);
                    ((AllOffersAdapter$ViewHolder) holder).hypeTextView.setText(((AllOffersAdapter$ViewHolder) holder).offer.extraE);
                    // extraF holds hex digits without the leading "#", so "FF0000" becomes
                    // "#FF0000"; a null or malformed value makes Color.parseColor throw, and the
                    // catch uses a color resource instead.
                    String hypeColor = ((AllOffersAdapter$ViewHolder) holder).offer.extraF;
                    try {
                        ((AllOffersAdapter$ViewHolder) holder).hypeTextView.setTextColor(Color.parseColor("#" + hypeColor));
                    } catch (Exception e) {
                        ((AllOffersAdapter$ViewHolder) holder).hypeTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), 2131100774));
                    }
                    // Lottie layer, reached only when hype text is shown: extraS "Y" with a
                    // non-empty extraX loads the animation from that URL, and "Y" with a null
                    // extraX changes nothing. Any other extraS hides the view, a null extraS
                    // leaves it as it was, and any exception in this block is dropped.
                    try {
                        if (((AllOffersAdapter$ViewHolder) holder).offer.extraS != null) {
                            if (((AllOffersAdapter$ViewHolder) holder).offer.extraS.equals("Y")) {
                                if (((AllOffersAdapter$ViewHolder) holder).offer.extraX != null) {
                                    String jsonFile = "confetti.json"; // fallback
                                    if (!((AllOffersAdapter$ViewHolder) holder).offer.extraX.equals("")) {
                                        jsonFile = ((AllOffersAdapter$ViewHolder) holder).offer.extraX;
                                        ((AllOffersAdapter$ViewHolder) holder).animationView.setVisibility(View.VISIBLE);
                                        ((AllOffersAdapter$ViewHolder) holder).animationView.setAnimationFromUrl(jsonFile);

                                        int loopCount = 5;
                                        try {
                                            loopCount = Integer.parseInt(((AllOffersAdapter$ViewHolder) holder).offer.extraU);
                                        } catch (Exception e) {
                                            // ignore
                                        }
                                        // Speed defaults to 0.25 when extraV is null or not a
                                        // number.
                                        float speed = 0.25f;
                                        try {
                                            speed = Float.parseFloat(((AllOffersAdapter$ViewHolder) holder).offer.extraV);
                                        } catch (Exception e) {
                                            // ignore
                                        }
                                        // start and end come from extraT and extraW and are
                                        // applied only when both parse; for example, "0" and "30"
                                        // limit playback to frames 0 to 30.
                                        int start = 0;
                                        boolean startSet = false;
                                        try {
                                            start = Integer.parseInt(((AllOffersAdapter$ViewHolder) holder).offer.extraT);
                                            startSet = true;
                                        } catch (Exception e) {
                                            // ignore
                                        }
                                        int end = 5;
                                        boolean endSet = false;
                                        try {
                                            end = Integer.parseInt(((AllOffersAdapter$ViewHolder) holder).offer.extraW);
                                            endSet = true;
                                        } catch (Exception e) {
                                            // ignore
                                        }

                                        ((AllOffersAdapter$ViewHolder) holder).animationView.setSpeed(speed);
                                        if (startSet && endSet) {
                                            ((AllOffersAdapter$ViewHolder) holder).animationView.setMinAndMaxFrame(start, end);
                                        }
                                    } else {
                                        // An empty extraX uses the bundled confetti.json with a
                                        // fixed repeat count of 5, speed 0.25 and frames 0 to 5,
                                        // without changing visibility.
                                        LottieAnimationView aView = ((AllOffersAdapter$ViewHolder) holder).animationView;
                                        aView.setAnimation(jsonFile);
                                        aView.setRepeatCount(5);
                                        aView.setSpeed(0.25f);
                                        aView.setMinAndMaxFrame(0, 5);
                                    }
                                }
                            } else {
                                ((AllOffersAdapter$ViewHolder) holder).animationView.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                } else {
                    ((AllOffersAdapter$ViewHolder) holder).descriptionTextView.setText(((AllOffersAdapter$ViewHolder) holder).offer.offerCode);
                    ((AllOffersAdapter$ViewHolder) holder).hypeTextView.setText("");
                    ((AllOffersAdapter$ViewHolder) holder).frmlHypeTextView.setVisibility(View.GONE);
                    ((AllOffersAdapter$ViewHolder) holder).animationView.setVisibility(View.INVISIBLE);
                }
            } else {
                ((AllOffersAdapter$ViewHolder) holder).descriptionTextView.setText(((AllOffersAdapter$ViewHolder) holder).offer.offerCode);
                ((AllOffersAdapter$ViewHolder) holder).hypeTextView.setText("");
                ((AllOffersAdapter$ViewHolder) holder).frmlHypeTextView.setVisibility(View.GONE);
                ((AllOffersAdapter$ViewHolder) holder).animationView.setVisibility(View.INVISIBLE);
            }
        } else {
            // All other offers use the holder's own rendering; an exception there is caught so the
            // bind still returns, leaving that card partly drawn.
            try {
                ((AllOffersAdapter$ViewHolder) holder).bindOffer();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The row count follows the current size of the list held since construction.
        return offers.size();
    }
}
