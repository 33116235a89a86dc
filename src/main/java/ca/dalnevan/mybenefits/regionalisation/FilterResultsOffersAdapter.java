package ca.dalnevan.mybenefits.regionalisation;

import app.widget.ConstraintLayoutParams;

import app.offers.OfferRecord;

import app.widgets.GifLoopCountTarget;

import recycler.RecyclerViewAdapter;
import recycler.RecyclerViewHolder;

import util.AnalyticsBundles;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.h;

import imaging.GlideRequestManager;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Adapter for the filter results list; each row binds one entry of offers, cast to OfferRecord,
 * and receives the shared activity and locale.
 */
public final class FilterResultsOffersAdapter extends RecyclerViewAdapter {

    public ArrayList offers;
    public FilterResultsActivity activity;
    public String locale;

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        // Cast holds only because onCreateViewHolder always creates
        // FilterResultsOffersAdapter$ViewHolder.
        FilterResultsOffersAdapter$ViewHolder holder = (FilterResultsOffersAdapter$ViewHolder) recyclerViewHolder;
        OfferRecord record = (OfferRecord) this.offers.get(i);
        FilterResultsActivity activity2 = this.activity;
        // A null entry in offers fails here, before any view of the row is touched.
        Objects.requireNonNull(record);
        holder.offer = record;
        holder.activity = activity2;
        // The adapter's locale is stored in the holder's section field.
        holder.section = this.locale;
        FilterResultsOffersAdapter adapter = holder.adapter;
        adapter.getClass();
        ((ConstraintLayoutParams) holder.gifImageView.getLayoutParams()).dimensionRatio = "1:1";
        ((ConstraintLayoutParams) holder.thumbnailImageView.getLayoutParams()).dimensionRatio = "1:1";
        ((ConstraintLayoutParams) holder.animationView.getLayoutParams()).dimensionRatio = "1:1";
        ((ConstraintLayoutParams) holder.frmlHypeTextView.getLayoutParams()).dimensionRatio = "1:1";
        OfferRecord record2 = holder.offer;
        String displayFlag = record2.customDisplay;
        // Only the exact value "Y" selects the custom layout; null or any other value goes to
        // bindData, and any exception it throws is swallowed so one bad record cannot crash the
        // list.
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
                // A blurLevel that is not a number, or a failed load, falls back to radius 80 and
                // a bundled drawable.
                holder.blurRadius = Integer.parseInt(record2.blurLevel);
                GlideRequestManager.get().load(record2.thumbnailUrl).into(holder.thumbnailImageView, new ThumbnailBlurListener(holder, 0));
            } catch (Exception e) {
                holder.blurRadius = 80;
                GlideRequestManager.get().loadResource(2131231257).into(holder.thumbnailImageView, null);
            }
            String gifUrl = holder.offer.gifUrl;
            View view = holder.itemView;
            if (gifUrl != null) {
                // Used when gifLoopCount is missing or not a number.
                int loopCount = 5;
                try {
                    loopCount = Integer.parseInt(holder.offer.gifLoopCount);
                } catch (Exception e) {
                }
                // An empty gifUrl falls back to the bundled confetti asset when gifLoop is "Y",
                // otherwise clears the slot; a null gifUrl leaves the GIF view untouched.
                if (!holder.offer.gifUrl.equals("")) {
                    // gifLoop is not null-checked on this branch, so a null value throws here and
                    // ends the bind.
                    if (holder.offer.gifLoop.equals("Y")) {
                        // The transparent placeholder keeps recycled rows from showing the
                        // previous row's image while loading.
                        h request = (h) com.bumptech.glide.b_2.d(view).l(holder.offer.gifUrl).i(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                        // GifLoopCountTarget limits playback to loopCount loops.
                        request.C(new GifLoopCountTarget(holder.gifImageView, loopCount), request);
                    } else {
                        ((h) com.bumptech.glide.b_2.d(view).l(holder.offer.gifUrl).i(new ColorDrawable(Color.parseColor("#00FFFFFF")))).B(holder.gifImageView);
                    }
                } else {
                    String loopFlag = holder.offer.gifLoop;
                    if (loopFlag != null) {
                        if (loopFlag.equals("Y")) {
                            h request2 = (h) com.bumptech.glide.b_2.d(view).l("file:///android_asset/confetti.gif").i(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                            request2.C(new GifLoopCountTarget(holder.gifImageView, loopCount), request2);
                        } else {
                            com.bumptech.glide.b_2.d(view).k(new ColorDrawable(Color.parseColor("#00FFFFFF"))).B(holder.gifImageView);
                        }
                    } else {
                        com.bumptech.glide.b_2.d(view).k(new ColorDrawable(Color.parseColor("#00FFFFFF"))).B(holder.gifImageView);
                    }
                }
            }
            holder.descriptionTextView.setText(holder.offer.hypeDescription);
            OfferRecord record3 = holder.offer;
            String hypeText = record3.hypeText;
            if (hypeText != null) {
                // Empty and null hypeText both hide the hype frame and show offerCode in place of
                // hypeDescription.
                if (hypeText.equals("")) {
                    holder.descriptionTextView.setText(holder.offer.offerCode);
                    holder.hypeTextView.setText("");
                    holder.frmlHypeTextView.setVisibility(8);
                    return;
                }
                // Restores the frame, since a recycled row may have hidden it.
                holder.frmlHypeTextView.setVisibility(0);
                holder.hypeTextView.setText(holder.offer.hypeText);
                String hypeColor = holder.offer.hypeTextColor;
                try {
                    // hypeTextColor is stored without the leading "#"; an unparsable or null value
                    // uses the fallback color resource.
                    holder.hypeTextView.setTextColor(Color.parseColor("#" + hypeColor));
                } catch (Exception e) {
                    holder.hypeTextView.setTextColor(F.h.getColor(view.getContext(), 2131100774));
                }
                try {
                    String showAnimation = holder.offer.showAnimation;
                    if (showAnimation != null) {
                        if (showAnimation.equals("Y")) {
                            String animationUrl = holder.offer.animationUrl;
                            if (animationUrl != null) {
                                if (!animationUrl.equals("")) {
                                    String currentUrl = holder.offer.animationUrl;
                                    holder.animationView.setVisibility(View.VISIBLE);
                                    holder.animationView.setAnimationFromUrl(holder.offer.animationUrl);
                                    // Default speed when animationSpeed is missing or not a
                                    // number.
                                    float f = 0.25f;
                                    try {
                                        // The repeat count is parsed but never applied to the
                                        // view.
                                        Integer.parseInt(holder.offer.animationRepeatCount);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        f = Float.parseFloat(holder.offer.animationSpeed);
                                    } catch (Exception e) {
                                    }
                                    int minFrame = 0;
                                    boolean minFrameParsed = false;
                                    try {
                                        minFrame = Integer.parseInt(holder.offer.animationMinFrame);
                                        minFrameParsed = true;
                                    } catch (Exception e) {
                                    }
                                    int maxFrame = 5;
                                    boolean z = false;
                                    // The frame range is only applied when both bounds parse
                                    try {
                                        maxFrame = Integer.parseInt(holder.offer.animationMaxFrame);
                                        z = minFrameParsed;
                                    } catch (Exception e) {
                                    }
                                    holder.animationView.setSpeed(f);
                                    if (z) {
                                        // With a parsed min of 2 and max of 10, only frames 2 to
                                        // 10 play; if either fails, the full animation plays at
                                        // the set speed.
                                        holder.animationView.g(minFrame, maxFrame);
                                    }
                                    holder.offer.animationUrl.equals("");
                                } else {
                                    // An empty animationUrl plays the bundled confetti animation:
                                    // 5 repeats, speed 0.25, frames 0 to 5.
                                    holder.offer.animationUrl.equals("");
                                    LottieAnimationView lottieAnimationView = holder.animationView;
                                    lottieAnimationView.setAnimation("confetti.json");
                                    lottieAnimationView.setRepeatCount(5);
                                    lottieAnimationView.setSpeed(0.25f);
                                    lottieAnimationView.g(0, 5);
                                }
                            }
                        } else {
                            // Only an explicit non-"Y" value hides the animation; a null
                            // showAnimation leaves its previous visibility.
                            holder.animationView.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            } else {
                holder.descriptionTextView.setText(record3.offerCode);
                holder.hypeTextView.setText("");
                holder.frmlHypeTextView.setVisibility(8);
            }
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FilterResultsOffersAdapter$ViewHolder(this, AnalyticsBundles.inflate(viewGroup, 2131558475, viewGroup, false));
    }
}
