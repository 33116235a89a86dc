/*
 * Binds OfferRecord entries from items to special-offer card holders in a RecyclerView. For each
 * position, onBindViewHolder copies the offer, fragment and category into the holder. When extraB
 * is not "Y" it hands off to the holder's own bind(). Otherwise it fills the card itself: a
 * Picasso thumbnail, an optional Glide GIF layer, a coloured hype label and a Lottie animation
 * whose speed and frame range come from string fields, each parsed with a fallback. The public
 * fields are state the caller sets on the adapter before any binding happens.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.special;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import util.AnalyticsBundles;

import ca.dalnevan.mybenefits.home.HomeFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;
import java.util.Objects;

import app.offers.OfferRecord;

import com.squareup.picasso.Picasso;

import app.widgets.GifLoopCountTarget;

public final class SpecialAdapter extends RecyclerView.Adapter {
    /**
     * Raw list that getItemCount and onBindViewHolder read directly, so it must be assigned before
     * the adapter is queried; every element is cast to OfferRecord.
     */
    public List items;
    public HomeFragment homeFragment;
    public String category;
    public String label;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpecialAdapter$ViewHolder viewHolder = (SpecialAdapter$ViewHolder) holder;
        // A null entry fails requireNonNull with a NullPointerException before the holder is
        // touched.
        OfferRecord offer = (OfferRecord) items.get(position);
        Objects.requireNonNull(offer);
        viewHolder.item = offer;
        viewHolder.fragment = this.homeFragment;
        viewHolder.category = category;
        // The tag is only shown for expired offers with tags enabled; otherwise it is hidden.
        if (offer.expired && offer.extraA0 != null) {
            // An empty extraA0 hides the tag just as a null one does, and every branch sets the
            // visibility, so a recycled holder never keeps a stale tag.
            if (!offer.extraA0.isEmpty()) {
                viewHolder.offerTag.setText(offer.extraA0);
                viewHolder.offerTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.offerTag.setVisibility(View.GONE);
            }
        } else {
            viewHolder.offerTag.setVisibility(View.GONE);
        }

        // An offer with no special flag, or any value other than "Y", takes the plain binding path,
        // and any exception from it is swallowed.
        if (offer.extraB == null || !offer.extraB.equals("Y")) {
            try {
                viewHolder.bind();
                return;
            } catch (Exception e) {
                e.getMessage();
                return;
            }
        }

        try {
            // extraC sets the thumbnail size, so "120" gives 120. If it is null or not numeric, or
            // the Picasso call throws, the catch uses 80 and a bundled drawable instead of loading
            // extraD.
            viewHolder.thumbnailSize = Integer.parseInt(offer.extraC);
            Picasso.get().load(offer.extraD).into(viewHolder.thumbnailImageView, new SpecialImageCallback(viewHolder, 0));
        } catch (Exception exception) {
            viewHolder.thumbnailSize = 80;
            Picasso.get().load(2131231257).into(viewHolder.thumbnailImageView, null);
        }

        // Default loop count, kept unless extraZ parses as an int. When extraI is null the whole
        // GIF block is skipped and gifImageView is left as it was.
        int gifRepeatCount = 5;
        if (offer.extraI != null) {
            try {
                gifRepeatCount = Integer.parseInt(offer.extraZ);
            } catch (Exception e) {
            }

            // A non-empty extraI is the GIF source. An empty one falls back to the bundled
            // confetti GIF when extraG is "Y", and to a transparent drawable otherwise.
            if (!offer.extraI.equals("")) {
                // A null gifLooping value takes the non-looping path.
                if ("Y".equals(offer.extraG)) {
                    // The transparent placeholder keeps the view blank while Glide loads.
                    // GifLoopCountTarget gets the repeat count, so extraZ "3" gives 3 and "x"
                    // keeps 5.
                    RequestBuilder requestBuilder = (RequestBuilder) Glide.with(viewHolder.itemView).load(offer.extraI).placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                    requestBuilder.into(new GifLoopCountTarget(viewHolder.gifImageView, gifRepeatCount));
                } else {
                    ((RequestBuilder) Glide.with(viewHolder.itemView).load(offer.extraI).placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")))).into(viewHolder.gifImageView);
                }
            } else if (offer.extraG != null) {
                if (offer.extraG.equals("Y")) {
                    RequestBuilder requestBuilder = (RequestBuilder) Glide.with(viewHolder.itemView).load("file:///android_asset/confetti.gif").placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                    requestBuilder.into(new GifLoopCountTarget(viewHolder.gifImageView, gifRepeatCount));
                } else {
                    // Loading a transparent drawable replaces whatever image a recycled holder
                    // showed before.
                    Glide.with(viewHolder.itemView).load(new ColorDrawable(Color.parseColor("#00FFFFFF"))).into(viewHolder.gifImageView);
                }
            } else {
                Glide.with(viewHolder.itemView).load(new ColorDrawable(Color.parseColor("#00FFFFFF"))).into(viewHolder.gifImageView);
            }
        }

        // extraJ is the default description; when extraE is null or empty it is replaced by
        // offerCode, and the hype frame and the animation are hidden.
        viewHolder.descriptionTextView.setText(viewHolder.item.extraJ);
        if (viewHolder.item.extraE == null) {
            viewHolder.descriptionTextView.setText(viewHolder.item.offerCode);
            viewHolder.hypeTextView.setText("");
            viewHolder.frmlHypeTextView.setVisibility(View.GONE);
            viewHolder.animationView.setVisibility(View.INVISIBLE);
        } else if (!viewHolder.item.extraE.equals("")) {
            viewHolder.frmlHypeTextView.setVisibility(View.VISIBLE);
            viewHolder.hypeTextView.setText(viewHolder.item.extraE);
            // extraF holds hex digits without the leading #, so "FF0000" becomes "#FF0000". A null
            // or malformed value makes parseColor throw IllegalArgumentException, and the catch
            // applies a colour resource instead.
            String color = viewHolder.item.extraF;
            try {
                viewHolder.hypeTextView.setTextColor(Color.parseColor("#" + color));
            } catch (Exception e) {
                viewHolder.hypeTextView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), 2131100774));
            }

            // The animation is shown only when extraS is "Y". Any other non-null value hides it,
            // and a null extraS leaves its visibility untouched.
            String entranceEnabled = viewHolder.item.extraS;
            try {
                if (entranceEnabled != null) {
                    if (entranceEnabled.equals("Y")) {
                        String entranceUrl = viewHolder.item.extraX;
                        if (entranceUrl != null) {
                            if (!entranceUrl.equals("")) {
                                String requestedUrl = viewHolder.item.extraX;
                                viewHolder.animationView.setVisibility(View.VISIBLE);
                                // Lottie loads the animation from the extraX URL, and the speed
                                // and optional frame range set below apply to this view.
                                viewHolder.animationView.setAnimationFromUrl(viewHolder.item.extraX);

                                // Defaults are quarter speed and an end frame of 5, and each is
                                // replaced only when its string parses.
                                float playbackSpeed = 0.25F;
                                int endFrame = 5;

                                try {
                                    Integer.parseInt(viewHolder.item.extraU);
                                } catch (Exception e) {
                                }

                                try {
                                    playbackSpeed = Float.parseFloat(viewHolder.item.extraV);
                                } catch (Exception e) {
                                }

                                int startFrame;
                                boolean hasStartFrameValue;
                                // Example: extraT "10" and extraW "40" give frames 10 to 40. If
                                // extraT is "abc", hasStartFrameValue stays false, so
                                // setMinAndMaxFrame is skipped even when extraW is "40".
                                try {
                                    startFrame = Integer.parseInt(viewHolder.item.extraT);
                                    hasStartFrameValue = true;
                                } catch (Exception e) {
                                    startFrame = 0;
                                    hasStartFrameValue = false;
                                }

                                // The frame range is only applied when both ends parse
                                boolean hasFrameRange = false;
                                try {
                                    endFrame = Integer.parseInt(viewHolder.item.extraW);
                                    hasFrameRange = hasStartFrameValue;
                                } catch (Exception e) {
                                }

                                viewHolder.animationView.setSpeed(playbackSpeed);
                                if (hasFrameRange) {
                                    viewHolder.animationView.setMinAndMaxFrame(startFrame, endFrame);
                                }

                                String playedUrl = viewHolder.item.extraX;
                            } else {
                                viewHolder.item.extraX.equals("");
                                // An empty extraX loads the bundled confetti.json with fixed
                                // values: five repeats, quarter speed and frames 0 to 5.
                                LottieAnimationView animationView = viewHolder.animationView;
                                animationView.setAnimation("confetti.json");
                                animationView.setRepeatCount(5);
                                animationView.setSpeed(0.25F);
                                animationView.setMinAndMaxFrame(0, 5);
                            }
                        }
                    } else {
                        viewHolder.animationView.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                // Exceptions from animation setup end here without aborting the bind, so the hype
                // text and colour set above stay in place.
                e.getMessage();
            }
        } else {
            viewHolder.descriptionTextView.setText(viewHolder.item.offerCode);
            viewHolder.hypeTextView.setText("");
            viewHolder.frmlHypeTextView.setVisibility(View.GONE);
            viewHolder.animationView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the item view for the parent through AnalyticsBundles.inflate and wraps it in a
        // holder that keeps a reference to this adapter.
        View view = AnalyticsBundles.inflate(parent, 2131558562, parent, false);
        return new SpecialAdapter$ViewHolder(this, view);
    }
}
