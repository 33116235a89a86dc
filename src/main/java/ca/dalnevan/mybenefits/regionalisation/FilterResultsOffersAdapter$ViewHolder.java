/*
 * Holds one offer row in the filter results list and fills it from an OfferRecord: the description
 * text, a Picasso-loaded thumbnail, an optional Lottie overlay and a Glide-loaded GIF or image
 * layer, each driven by the offer's string fields. The adapter sets offer, section and activity
 * before bindData runs, and bindData reads offer and, on some branches, section without null
 * checks. A tap on the row reaches onCardClick through the generated binding's CardClickListener
 * and hands the offer, its region and the adapter's whole offer list to the activity.
 */
package ca.dalnevan.mybenefits.regionalisation;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.offers.OfferRecord;
import app.widgets.GifLoopCountTarget;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import animation.LottieListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class FilterResultsOffersAdapter$ViewHolder extends RecyclerView.ViewHolder {
        public OfferRecord offer;
        @BindView(R.id.tv_description)
        TextView descriptionTextView;
        @BindView(R.id.iv_thumbnail)
        ImageView thumbnailImageView;
        @BindView(R.id.iv_thumbnail_gif)
        ImageView gifImageView;
        @BindView(2131361885)
        LottieAnimationView animationView;
        @BindView(R.id.rl_benefit_row)
        RelativeLayout rootLayout;
        @BindView(R.id.hype_text)
        TextView hypeTextView;
        @BindView(R.id.frml_hype_text)
        FrameLayout frmlHypeTextView;

        /**
         * Section label of the list this row sits in; only the value "JUST FOR YOU" enables the
         * GIF layer when extraK is non-empty and extraH is non-null.
         */
        public String section;
        /**
         * Blur radius read by ThumbnailBlurListener in its blurring mode; the constructor sets it
         * to 80.
         */
        public int blurRadius;
        /**
         * Receiver of card taps; while null, onCardClick returns without doing anything.
         */
        public FilterResultsActivity activity;
        public final FilterResultsOffersAdapter adapter;

        public FilterResultsOffersAdapter$ViewHolder(FilterResultsOffersAdapter offersAdapter, View view) {
            super(view);
            this.blurRadius = 80;
            adapter = offersAdapter;
            // Binding must happen before the views are touched below, since rootLayout is null
            // until ButterKnife fills it.
            ButterKnife.bind(this, view);
            com.bumptech.glide.c_2.s(rootLayout.getContext(), rootLayout, 6, null);
        }

        @OnClick
        public void onCardClick() {
            if (activity == null) {
                return;
            }
            activity.onOfferSelected(offer, offer.region, adapter.offers);
        }

        public final void bindData() {
            // Lottie overlay: remote animation when a URL is set, bundled confetti when it is empty
            if(offer.extraM != null && offer.extraM.equals("Y")){
                if(offer.extraP != null) {
                    if(!offer.extraP.equals("")) {
                        animationView.setVisibility(View.VISIBLE);
                        animationView.addAnimatorListener(new LottieListener(animationView,3));
                        animationView.setAnimationFromUrl(offer.extraP);
                        // Missing or non-numeric values fall back to 5 repeats and 0.25 speed; the
                        // frame range is applied only when both extraQ and extraR parse, so extraQ
                        // "10" with extraR "x" leaves isValue false and the animation keeps its
                        // full range.
                        int extraN = 5;
                        try{
                            extraN = Integer.parseInt(offer.extraN);
                        }catch(Exception e){}
                        float extraO = 0.25f;
                        try{
                            extraO = Float.parseFloat(offer.extraO);
                        }catch(Exception e){}
                        int extraQ = 0;
                        int extraR = 5;
                        boolean isValue = true;
                        try{
                            extraQ = Integer.parseInt(offer.extraQ);
                        }catch(Exception e){
                            isValue = false;
                        }
                        try{
                            extraR = Integer.parseInt(offer.extraR);
                        }catch(Exception e){
                            isValue = false;
                        }
                        animationView.setRepeatCount(extraN);
                        animationView.setSpeed(extraO);
                        if(isValue){
                            animationView.setMinAndMaxFrame(extraQ,extraR);
                        }
                    }
                    else {
                        // An empty extraP selects the bundled confetti animation with fixed
                        // settings that equal the remote branch's defaults.
                        animationView.setAnimation("confetti.json");
                        animationView.setRepeatCount(5);
                        animationView.setSpeed(0.25f);
                        animationView.setMinAndMaxFrame(0,5);
                    }
                }
            }else{
                animationView.setVisibility(View.INVISIBLE);
            }
            descriptionTextView.setText(offer.offerCode);
            // Clearing the hype text on every bind keeps a recycled row from showing a previous
            // offer's text.
            hypeTextView.setText("");
            if(offer.offerType != null){
                try {
                    // offerType is used as the thumbnail location; placeholder and error share one
                    // drawable, and mode 1 of ThumbnailBlurListener leaves the loaded image
                    // unblurred.
                    RequestCreator imageRequest = Picasso.get().load(offer.offerType);
                    imageRequest.placeholder(2131231257);
                    imageRequest.error(2131231257);
                    imageRequest.into(thumbnailImageView, new ThumbnailBlurListener(this, 1));
                }catch (Exception e){
                    // Picasso rejects an empty or blank path with an IllegalArgumentException,
                    // which lands here and shows the fallback drawable instead.
                    e.printStackTrace();
                    RequestCreator imageRequest = Picasso.get().load(2131231257);
                    imageRequest.placeholder(2131231257);
                    imageRequest.error(2131231257);
                    imageRequest.into(thumbnailImageView, null);
                }

            }else {
                RequestCreator imageRequest = Picasso.get().load(2131231257);
                imageRequest.placeholder(2131231257);
                imageRequest.error(2131231257);
                imageRequest.into(thumbnailImageView, null);
            }

            if(offer.extraK != null) {
                // extraY sets the loop count passed to GifLoopCountTarget, defaulting to 5 when it
                // is missing or not an integer.
                int imageLoopCount = 5;

                try {
                    imageLoopCount = Integer.parseInt(offer.extraY);
                } catch (Exception e) {}

                // An empty extraK only ever shows the bundled confetti GIF or nothing; a non-empty
                // extraK is treated as an image source below.
                if (offer.extraK.equals("")){
                    // A null extraH on this branch is treated like any value other than "Y".
                    if ("Y".equals(offer.extraH)) {
                        RequestBuilder glideRequestBuilder = (RequestBuilder) Glide.with(this.itemView).load("file:///android_asset/confetti.gif").placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                        glideRequestBuilder.into(new GifLoopCountTarget(gifImageView, imageLoopCount));
                    }else {
                        Glide.with(this.itemView).load(new ColorDrawable(Color.parseColor("#00FFFFFF"))).into(gifImageView);
                    }
                } else {
                    // Non-empty extraK: with extraH "Y" the row shows a fixed remote banner, with
                    // any other extraH it shows extraK itself, and both of these only in the "JUST
                    // FOR YOU" section; a null extraH shows extraK in every section. For example
                    // extraH "N" in another section clears the layer.
                    if (offer.extraH != null) {
                        if (offer.extraH.equals("Y")) {
                            if (section.equals("JUST FOR YOU")) {
                                if (offer.extraK.equals("")) {
                                    RequestBuilder glideRequestBuilder = (RequestBuilder) Glide.with(this.itemView).load("file:///android_asset/confetti.gif").placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                                    glideRequestBuilder.into(new GifLoopCountTarget(gifImageView, imageLoopCount));
                                } else {
                                    RequestBuilder glideRequestBuilder = (RequestBuilder) Glide.with(this.itemView).load("https://media.example/assets/members-lounge/mb-banner/spotlight-banner-en.jpg").placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                                    glideRequestBuilder.into(new GifLoopCountTarget(gifImageView, imageLoopCount));
                                }
                            } else {
                                Glide.with(this.itemView).load(new ColorDrawable(Color.parseColor("#00FFFFFF"))).into(gifImageView);
                            }
                        } else {
                            if (section.equals("JUST FOR YOU")) {
                                RequestBuilder glideRequestBuilder = (RequestBuilder) Glide.with(this.itemView).load(offer.extraK).placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                                glideRequestBuilder.into(gifImageView);
                            } else {
                                Glide.with(this.itemView).load(new ColorDrawable(Color.parseColor("#00FFFFFF"))).into(gifImageView);
                            }
                        }
                    } else {
                        RequestBuilder glideRequestBuilder = (RequestBuilder) Glide.with(this.itemView).load(offer.extraK).placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                        glideRequestBuilder.into(gifImageView);
                    }
                }
            }else{
                // Loading a transparent ColorDrawable replaces any image Glide put in this
                // recycled view for an earlier offer.
                Glide.with(this.itemView).load(new ColorDrawable(Color.parseColor("#00FFFFFF"))).into(gifImageView);
            }
        }
    }
