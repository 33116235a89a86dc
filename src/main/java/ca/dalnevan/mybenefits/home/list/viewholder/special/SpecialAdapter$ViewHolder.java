/*
 * Renders one offer card: a Lottie animation driven by the offer's extra fields, the description,
 * a thumbnail loaded with Picasso, and an overlay gif, or a transparent clear, loaded with Glide.
 * The adapter sets item, category and fragment before calling bind, and bind reads item and
 * category without null checks. A card click passes the offer, its category and the adapter's item
 * list to the fragment. SpecialImageCallback can do the same once the thumbnail loads.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.special;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.home.HomeFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.bumptech.glide.RequestBuilder;

import app.offers.OfferRecord;
import app.widgets.GifLoopCountTarget;
import animation.LottieListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

class SpecialAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131361973)
    ImageView thumbnailImageView;
    @BindView(2131361972)
    ImageView gifImageView;
    @BindView(2131361885)
    LottieAnimationView animationView;
    @BindView(2131362307)
    TextView hypeTextView;
    @BindView(2131362251)
    FrameLayout frmlHypeTextView;
    @BindView(2131361971)
    TextView descriptionTextView;
    @BindView(2131362802)
    RelativeLayout rootLayout;
    @BindView(2131362589)
    TextView offerTag;

    /**
     * The owning adapter. Its items list goes along with each selection, and SpecialImageCallback
     * reads and clears its category.
     */
    public final SpecialAdapter adapter;
    public OfferRecord item;
    public String category;

    public HomeFragment fragment;
    /**
     * Used as the blur radius only by SpecialImageCallback in mode 0. bind here creates that
     * callback in mode 1.
     */
    public int thumbnailSize = 80;


    public SpecialAdapter$ViewHolder(SpecialAdapter firstXOffersAdapter, View view) {
        super(view);
        adapter = firstXOffersAdapter;
        // Must run before rootLayout is read on the next line, because the binding fills that
        // field.
        ButterKnife.bind(this, view);
        c_2.s(rootLayout.getContext(), rootLayout, 6, null);
    }

    @OnClick
    public void onCardClick() {
        // A card bound before the adapter had a fragment ignores clicks.
        if (this.fragment == null) {
            return;
        }
        OfferRecord firstXOffer = this.item;
        String region = firstXOffer.region;
        // The whole list of the adapter is passed, so the receiver gets this offer together with
        // every offer in its row.
        this.fragment.onOfferSelected(firstXOffer, category, this.adapter.items);
    }

    public final void bind() {
        // Lottie animation configured by the server, with the bundled confetti as fallback
        String ANIMATION_FLAG = item.extraM;
        // The animation shows only when extraM is exactly "Y". A null or any other value hides it
        // with INVISIBLE, which keeps its layout space.
        if(ANIMATION_FLAG != null) {
            if(ANIMATION_FLAG.equals("Y")) {
               if(item.extraP != null) {
                   // A non-empty extraP is passed to Lottie as the animation URL. An empty extraP
                   // selects the bundled confetti animation instead.
                   if(!item.extraP.equals("")) {
                       String PROMS = item.extraP;
                       animationView.setVisibility(View.VISIBLE);

                       LottieListener listener = new LottieListener(animationView, 2);
                       animationView.addAnimatorListener(listener);

                       animationView.setAnimationFromUrl(item.extraP);
                       int REPEAT_COUNT;
                       float SPEED;
                       int FROM_FRAME = -1;
                       int TO_FRAME;
                       boolean RANGE_FLAG = false;
                       try {
                           // Each extra field falls back to a default when parsing fails, and a
                           // null field also fails, because Integer.parseInt(null) throws.
                           // Example: extraN "3" and extraO "abc" give 3 repeats at speed 0.25.
                           REPEAT_COUNT = Integer.parseInt(item.extraN);
                       } catch (Exception e) {
                           REPEAT_COUNT = 5;
                       }
                       try {
                           SPEED = Float.parseFloat(item.extraO);
                       } catch (Exception e) {
                           SPEED = 0.25f;
                       }
                       try {
                           FROM_FRAME = Integer.parseInt(item.extraQ);
                           RANGE_FLAG = true;
                       } catch (Exception e) {
                           FROM_FRAME = 0;
                       }
                       // The frame range is only applied when both ends parse
                       try {
                           TO_FRAME = Integer.parseInt(item.extraR);
                       } catch (Exception e) {
                           TO_FRAME = 5;
                           RANGE_FLAG = false;
                       }

                       animationView.setRepeatCount(REPEAT_COUNT);
                       animationView.setSpeed(SPEED);
                       // Example: extraQ "10" and extraR "40" limit playback to frames 10 to 40.
                       // extraQ "10" with extraR "x" leaves the animation's own range untouched.
                       if(RANGE_FLAG) {
                           animationView.setMinAndMaxFrame(FROM_FRAME, TO_FRAME);
                       }

                   } else {
                       String PROMS = item.extraP;
                       if (PROMS.equals("")) {
                           // The bundled asset uses the same defaults as the parse fallbacks: 5
                           // repeats, speed 0.25, frames 0 to 5.
                           animationView.setAnimation("confetti.json");
                           animationView.setRepeatCount(5);
                           animationView.setSpeed(0.25f);
                           animationView.setMinAndMaxFrame(0, 5);
                       }
                   }
               }
            } else {
                animationView.setVisibility(View.INVISIBLE);
            }
        } else {
            animationView.setVisibility(View.INVISIBLE);
        }

        // The hype text is reset on every bind, so a recycled card does not keep an earlier
        // offer's text.
        descriptionTextView.setText(item.offerCode);
        hypeTextView.setText("");

        // offerType is the source handed to Picasso.load for the thumbnail. When it is null, the
        // placeholder resource is loaded directly.
        if (item.offerType != null) {
            getAdapterPosition();
            try {
                RequestCreator requestCreator = Picasso.get().load(item.offerType);
                requestCreator.placeholder(2131231257);
                requestCreator.error(2131231257);

                // In mode 1, a successful load opens this offer when its region matches the
                // adapter's pending category. A failed load does nothing.
                Callback callback = new SpecialImageCallback(this, 1);
                requestCreator.into(thumbnailImageView, callback);
            } catch (Exception ignored) {
                RequestCreator requestCreator2 = Picasso.get().load(2131231257);
                requestCreator2.placeholder(2131231257);
                requestCreator2.error(2131231257);

                requestCreator2.into(thumbnailImageView, null);
            }
        } else {

            RequestCreator requestCreator = Picasso.get().load(2131231257);
            requestCreator.placeholder(2131231257);
            requestCreator.error(2131231257);

            requestCreator.into(thumbnailImageView, null);
        }
        // extraY sets the loop count for GifLoopCountTarget, and it defaults to 5 when missing or
        // not a number.
        int REPEAT_COUNT;
        try {
            REPEAT_COUNT = Integer.parseInt(item.extraY);
        } catch (Exception e) {
            REPEAT_COUNT = 5;
        }
        // Gif choice: if extraK is non-empty and extraH is "Y", extraK loops for JUST FOR YOU
        // offers and is cleared elsewhere. If extraK is non-empty and extraH is set to something
        // else, extraK loads only for JUST FOR YOU. If extraK is non-empty and extraH is null,
        // extraK loads for any category. An empty extraK with extraH "Y" loops the bundled
        // confetti gif. Every other case clears the gif.
        if (item.extraK != null) {
            if (!item.extraK.equals("")) {
                if (item.extraH != null) {
                    if (item.extraH.equals("Y")) {
                        if (category.equals("JUST FOR YOU")) {
                            if (item.extraK.equals("")) {

                                // The transparent placeholder keeps the gif slot empty until the
                                // gif arrives.
                                ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemView).load("file:///android_asset/confetti.gif").placeholder(placeHolder);
                                GifLoopCountTarget gifLoopCountTarget = new GifLoopCountTarget(gifImageView, REPEAT_COUNT);
                                requestBuilder.into(gifLoopCountTarget);
                            } else {

                                ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemView).load(item.extraK).placeholder(placeHolder);
                                GifLoopCountTarget gifLoopCountTarget = new GifLoopCountTarget(gifImageView, REPEAT_COUNT);
                                requestBuilder.into(gifLoopCountTarget);
                            }
                        } else {
                            // Clear the gif with a transparent drawable
                            ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                            // Loading a transparent ColorDrawable into gifImageView replaces any
                            // gif left from an earlier bind of this recycled view.
                            RequestBuilder requestBuilder = Glide.with(itemView).load(placeHolder);
                            requestBuilder.into(gifImageView);
                        }
                    } else {
                        // Without the flag only JUST FOR YOU offers show the gif, once and without looping
                        if (category.equals("JUST FOR YOU")) {
                            ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemView).load(item.extraK).placeholder(placeHolder);
                            requestBuilder.into(gifImageView);
                        } else {
                            ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                            RequestBuilder requestBuilder = Glide.with(itemView).load(placeHolder);
                            requestBuilder.into(gifImageView);
                        }
                    }
                } else {
                    // With no extraH at all, extraK is loaded for every category. It is not
                    // wrapped in GifLoopCountTarget, so extraY does not apply here.
                    ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                    RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemView).load(item.extraK).placeholder(placeHolder);
                    requestBuilder.into(gifImageView);
                }
            } else {
                if (item.extraH != null && item.extraH.equals("Y")) {
                    ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                    RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemView).load("file:///android_asset/confetti.gif").placeholder(placeHolder);
                    GifLoopCountTarget gifLoopCountTarget = new GifLoopCountTarget(gifImageView, REPEAT_COUNT);
                    requestBuilder.into(gifLoopCountTarget);
                } else {
                    ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                    RequestBuilder requestBuilder = Glide.with(itemView).load(placeHolder);
                    requestBuilder.into(gifImageView);
                }
            }
        } else {
            ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
            RequestBuilder requestBuilder = Glide.with(itemView).load(placeHolder);
            requestBuilder.into(gifImageView);
        }
    }
}
