/*
 * Turns each OfferRecord in offers into one row. onCreateViewHolder inflates the row layout and
 * hands it to a FilterResultsOffersAdapter$ViewHolder that points back to this adapter.
 * onBindViewHolder copies the record, activity and locale into that holder before filling its
 * views. Rows whose extraB is not "Y" are filled by the holder's own bindData; for "Y" rows the
 * adapter itself loads a blurred thumbnail with Picasso, an optional GIF overlay with Glide, the
 * hype label and an optional Lottie animation. The three public fields are read on every call, so
 * offers must be set before the RecyclerView asks for items.
 */
package ca.dalnevan.mybenefits.regionalisation;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.offers.OfferRecord;

import app.widgets.GifLoopCountTarget;

import androidx.recyclerview.widget.RecyclerView;

import util.AnalyticsBundles;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.squareup.picasso.Picasso;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;

public final class FilterResultsOffersAdapter extends RecyclerView.Adapter {

    /**
     * Holds OfferRecord items read by position; getItemCount calls size() on it, so a null list
     * throws NullPointerException as soon as the RecyclerView lays out.
     */
    public ArrayList offers;
    public FilterResultsActivity activity;
    /**
     * Passed unchanged into each holder's section field on every bind.
     */
    public String locale;

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        FilterResultsOffersAdapter$ViewHolder holder = (FilterResultsOffersAdapter$ViewHolder) recyclerViewHolder;
        OfferRecord record = (OfferRecord) this.offers.get(i);
        FilterResultsActivity activity2 = this.activity;
        // A null entry fails here, before any holder field is overwritten.
        Objects.requireNonNull(record);
        holder.offer = record;
        holder.activity = activity2;
        holder.section = this.locale;
        FilterResultsOffersAdapter adapter = holder.adapter;
        adapter.getClass();
        ((ConstraintLayout.LayoutParams) holder.gifImageView.getLayoutParams()).dimensionRatio = "1:1";
        ((ConstraintLayout.LayoutParams) holder.thumbnailImageView.getLayoutParams()).dimensionRatio = "1:1";
        ((ConstraintLayout.LayoutParams) holder.animationView.getLayoutParams()).dimensionRatio = "1:1";
        ((ConstraintLayout.LayoutParams) holder.frmlHypeTextView.getLayoutParams()).dimensionRatio = "1:1";
        OfferRecord record2 = holder.offer;
        String displayFlag = record2.extraB;
        // Only the exact string "Y" selects the adapter-side path; null or any other value
        // delegates to bindData, and any exception it throws is swallowed, leaving the row as far
        // as binding got.
        if (displayFlag == null || !displayFlag.equals("Y")) {
            try {
                holder.bindData();
                return;
            } catch (Exception e) {
                e.getMessage();
                return;
            }
        } else {
            try {
                // The radius is set before the load so the listener can read it; if extraC is null
                // or not an integer, the catch uses 80 and loads a fixed drawable resource with no
                // listener.
                holder.blurRadius = Integer.parseInt(record2.extraC);
                Picasso.get().load(record2.extraD).into(holder.thumbnailImageView, new ThumbnailBlurListener(holder, 0));
            } catch (Exception e) {
                holder.blurRadius = 80;
                Picasso.get().load(2131231257).into(holder.thumbnailImageView, null);
            }
            String gifUrl = holder.offer.extraI;
            View view = holder.itemView;
            // With extraI null the GIF view is not touched at all on this bind.
            if (gifUrl != null) {
                // Default used when extraZ is missing or not an integer: extraZ "3" gives 3 loops,
                // while "abc" or null keeps 5.
                int loopCount = 5;
                try {
                    loopCount = Integer.parseInt(holder.offer.extraZ);
                } catch (Exception e) {
                }
                // A non-empty extraI is loaded as given; extraG "Y" wraps the view in
                // GifLoopCountTarget with loopCount, and anything else uses the plain view target.
                if (!holder.offer.extraI.equals("")) {
                    // A null gifLoop is treated like any value other than "Y".
                    if ("Y".equals(holder.offer.extraG)) {
                        // "#00FFFFFF" has alpha 00, so the placeholder is fully transparent.
                        RequestBuilder request = (RequestBuilder) Glide.with(view).load(holder.offer.extraI).placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                        request.into(new GifLoopCountTarget(holder.gifImageView, loopCount));
                    } else {
                        ((RequestBuilder) Glide.with(view).load(holder.offer.extraI).placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")))).into(holder.gifImageView);
                    }
                } else {
                    // An empty extraI with extraG "Y" plays the bundled confetti GIF for loopCount
                    // loops; otherwise a transparent ColorDrawable is loaded so the view shows
                    // nothing.
                    String loopFlag = holder.offer.extraG;
                    if (loopFlag != null) {
                        if (loopFlag.equals("Y")) {
                            RequestBuilder request2 = (RequestBuilder) Glide.with(view).load("file:///android_asset/confetti.gif").placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                            request2.into(new GifLoopCountTarget(holder.gifImageView, loopCount));
                        } else {
                            Glide.with(view).load(new ColorDrawable(Color.parseColor("#00FFFFFF"))).into(holder.gifImageView);
                        }
                    } else {
                        Glide.with(view).load(new ColorDrawable(Color.parseColor("#00FFFFFF"))).into(holder.gifImageView);
                    }
                }
            }
            // extraJ is provisional: both the null and the empty hype-text cases replace it with
            // offerCode.
            holder.descriptionTextView.setText(holder.offer.extraJ);
            OfferRecord record3 = holder.offer;
            String hypeText = record3.extraE;
            // Null and empty hype text end the same way: the description shows offerCode, the hype
            // frame is GONE and the animation INVISIBLE.
            if (hypeText != null) {
                if (hypeText.equals("")) {
                    holder.descriptionTextView.setText(holder.offer.offerCode);
                    holder.hypeTextView.setText("");
                    holder.frmlHypeTextView.setVisibility(View.GONE);
                    holder.animationView.setVisibility(View.INVISIBLE);
                    return;
                }
                holder.frmlHypeTextView.setVisibility(View.VISIBLE);
                holder.hypeTextView.setText(holder.offer.extraE);
                // extraF is hex without the leading '#': "FF0000" becomes "#FF0000"; null or bad
                // input makes parseColor throw, and the fixed color resource is used instead.
                String hypeColor = holder.offer.extraF;
                try {
                    holder.hypeTextView.setTextColor(Color.parseColor("#" + hypeColor));
                } catch (Exception e) {
                    holder.hypeTextView.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), 2131100774));
                }
                // Any exception while configuring the animation is swallowed, leaving
                // animationView as far as it had been set up.
                try {
                    String showAnimation = holder.offer.extraS;
                    // With extraS null, or "Y" with extraX null, animationView's visibility is
                    // left unchanged; any other extraS hides it.
                    if (showAnimation != null) {
                        if (showAnimation.equals("Y")) {
                            String animationUrl = holder.offer.extraX;
                            if (animationUrl != null) {
                                if (!animationUrl.equals("")) {
                                    String currentUrl = holder.offer.extraX;
                                    holder.animationView.setVisibility(View.VISIBLE);
                                    holder.animationView.setAnimationFromUrl(holder.offer.extraX);
                                    // Playback speed used when extraV is missing or not a float.
                                    float f = 0.25f;
                                    try {
                                        Integer.parseInt(holder.offer.extraU);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        f = Float.parseFloat(holder.offer.extraV);
                                    } catch (Exception e) {
                                    }
                                    int minFrame = 0;
                                    boolean minFrameParsed = false;
                                    try {
                                        // Example: extraT "10" and extraW "40" give frames 10 to
                                        // 40; extraT "x" leaves the range unset while the speed is
                                        // still applied.
                                        minFrame = Integer.parseInt(holder.offer.extraT);
                                        minFrameParsed = true;
                                    } catch (Exception e) {
                                    }
                                    int maxFrame = 5;
                                    boolean z = false;
                                    // The frame range is only applied when both bounds parse
                                    try {
                                        maxFrame = Integer.parseInt(holder.offer.extraW);
                                        z = minFrameParsed;
                                    } catch (Exception e) {
                                    }
                                    // Speed is set whether or not the frame range parsed.
                                    holder.animationView.setSpeed(f);
                                    if (z) {
                                        holder.animationView.setMinAndMaxFrame(minFrame, maxFrame);
                                    }
                                    holder.offer.extraX.equals("");
                                } else {
                                    holder.offer.extraX.equals("");
                                    // An empty extraX falls back to the bundled confetti.json with
                                    // 5 repeats, speed 0.25 and frames 0 to 5.
                                    LottieAnimationView lottieAnimationView = holder.animationView;
                                    lottieAnimationView.setAnimation("confetti.json");
                                    lottieAnimationView.setRepeatCount(5);
                                    lottieAnimationView.setSpeed(0.25f);
                                    lottieAnimationView.setMinAndMaxFrame(0, 5);
                                }
                            }
                        } else {
                            holder.animationView.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            } else {
                holder.descriptionTextView.setText(record3.offerCode);
                holder.hypeTextView.setText("");
                holder.frmlHypeTextView.setVisibility(View.GONE);
                holder.animationView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflated view is not attached to the parent here; passing this adapter lets the
        // holder reach back to it.
        return new FilterResultsOffersAdapter$ViewHolder(this, AnalyticsBundles.inflate(viewGroup, 2131558475, viewGroup, false));
    }
}
