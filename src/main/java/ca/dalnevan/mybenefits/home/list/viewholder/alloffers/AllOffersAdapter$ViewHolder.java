/*
 * Holds one card in the all-offers list and draws an offer whose extraB is not "Y".
 * AllOffersAdapter creates it and, on each bind, copies offer, activity and category into it
 * before calling bindOffer, so those fields must be set first. bindOffer fills three layers from
 * optional offer string fields: a Lottie animation (extraM, extraP, extraN, extraO, extraQ,
 * extraR), the thumbnail from offerType, and a GIF overlay (extraK, extraH, extraY). Absent or
 * unparsable values fall back to defaults. Card taps arrive through CardClickListener and are
 * passed on to AllOffersActivity.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.alloffers;

import ca.dalnevan.mybenefits.R;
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

import ca.dalnevan.mybenefits.home.AllOffersActivity;

import app.offers.OfferRecord;

import app.widgets.GifLoopCountTarget;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.c_2;

import animation.LottieListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class AllOffersAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Owning adapter; its offers list goes to the activity on a click, and its squareImages flag
     * picks the aspect ratio of the media views.
     */
    public final AllOffersAdapter adapter;
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;
    @BindView(R.id.thumbnailImageView)
    ImageView thumbnailImageView;
    @BindView(R.id.gifImageView)
    ImageView gifImageView;
    @BindView(R.id.animationView)
    LottieAnimationView animationView;
    @BindView(R.id.hypeTextView)
    TextView hypeTextView;
    @BindView(R.id.frmlHypeTextView)
    FrameLayout frmlHypeTextView;
    @BindView(R.id.txtvDescription)
    TextView descriptionTextView;
    public OfferRecord offer;
    /**
     * Stays null until the adapter binds this holder; while it is null, card taps do nothing.
     */
    public AllOffersActivity activity;
    public String category;
    /**
     * Radius handed to the thumbnail blur by AllOffersThumbnailCallback in mode 0; the adapter
     * overwrites it from extraC, or resets it to 80, on binds where extraB is "Y".
     */
    public int cornerRadius = 80;

    public AllOffersAdapter$ViewHolder(AllOffersAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Fills the @BindView fields through AllOffersAdapter$ViewHolder_ViewBinding; it must run
        // before the next line reads rootLayout, which would otherwise still be null.
        ButterKnife.bind(this, view);
        c_2.s(rootLayout.getContext(), rootLayout, 6, null);
    }

    @OnClick
    public void onCardClick() {
        // A holder bound while the adapter's activity was still null ignores taps.
        if (activity == null) {
            return;
        }
        AllOffersActivity allOffersActivity = activity;
        OfferRecord offerRecord = offer;
        String str = offerRecord.region;
        // Passes the adapter's whole list rather than just this offer, so the activity also
        // receives the other cards' offers.
        allOffersActivity.onOfferSelected(offerRecord, category, adapter.offers);
    }

    /**
     * Renders the card from offer and category and assumes both are set; the adapter catches any
     * exception thrown here, so a failure part-way leaves the card partly drawn.
     */
    public final void bindOffer() {
        // Lottie layer: extraM "Y" with a non-null extraP sets up an animation; "Y" with a null
        // extraP leaves the view as an earlier bind set it, and any other value hides the view.
        if (offer.extraM != null) {
            if (offer.extraM.equals("Y")) {
                if (offer.extraP != null) {
                    String jsonFile = "confetti.json"; // fallback
                    // A non-empty extraP is loaded as an animation URL; an empty one selects the
                    // bundled confetti.json with fixed settings.
                    if (!offer.extraP.equals("")) {
                        jsonFile = offer.extraP;
                        animationView.setVisibility(View.VISIBLE);
                        LottieAnimationView aView = this.animationView;
                        aView.addAnimatorListener(new LottieListener(aView, 0));
                        this.animationView.setAnimationFromUrl(offer.extraP);
                        int loopCount = 5;
                        try {
                            // A null or non-numeric extraN keeps 5 repeats, because
                            // Integer.parseInt throws NumberFormatException in both cases.
                            loopCount = Integer.parseInt(offer.extraN);
                        } catch (Exception e) {
                            // ignore
                        }
                        float speed = 0.25f;
                        try {
                            // Float.parseFloat throws NullPointerException for null and
                            // NumberFormatException for bad text; either way the 0.25 speed is
                            // kept.
                            speed = Float.parseFloat(offer.extraO);
                        } catch (Exception e) {
                            // ignore
                        }
                        int start = 0;
                        boolean startSet = false;
                        try {
                            start = Integer.parseInt(offer.extraQ);
                            // The flag is set only after a successful parse, so the default 0 is
                            // never applied on its own as a frame bound.
                            startSet = true;
                        } catch (Exception e) {
                            // ignore
                        }
                        int end = 5;
                        boolean endSet = false;
                        try {
                            end = Integer.parseInt(offer.extraR);
                            endSet = true;
                        } catch (Exception e) {
                            // ignore
                        }
                        this.animationView.setRepeatCount(loopCount);
                        this.animationView.setSpeed(speed);
                        // Both bounds must parse: for example, extraQ "10" with extraR "x" sets no
                        // range, and the whole animation plays.
                        if (startSet && endSet) {
                            this.animationView.setMinAndMaxFrame(start, end);
                        }
                    } else {
                        // Unlike the URL branch, this one does not make the view visible, so its
                        // visibility stays as the layout or an earlier bind left it.
                        LottieAnimationView aView = this.animationView;
                        aView.setAnimation(jsonFile);
                        aView.setRepeatCount(5);
                        aView.setSpeed(0.25f);
                        aView.setMinAndMaxFrame(0, 5);
                    }
                }
            } else {
                this.animationView.setVisibility(View.INVISIBLE);
            }
        } else {
            this.animationView.setVisibility(View.INVISIBLE);
        }
        // Here the description always comes from offerCode, and any hype text left by an earlier
        // bind is cleared.
        descriptionTextView.setText(offer.offerCode);
        hypeTextView.setText("");
        // offerType is loaded as the thumbnail image address; a null value goes straight to the
        // drawable resource.
        if (offer.offerType != null) {
            try {
                RequestCreator request = Picasso.get()
                        .load(offer.offerType);
                // One drawable resource serves as both the placeholder and the error image.
                request.placeholder(2131231257);
                request.error(2131231257);
                // With mode 1 the callback takes no action, so this thumbnail is shown unblurred.
                request.into(thumbnailImageView, new AllOffersThumbnailCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                RequestCreator request = Picasso.get()
                        .load(2131231257);
                request.placeholder(2131231257);
                request.error(2131231257);
                request.into(thumbnailImageView, null);
            }
        } else {
            RequestCreator request = Picasso.get()
                    .load(2131231257);
            request.placeholder(2131231257);
            request.error(2131231257);
            request.into(thumbnailImageView, null);
        }

        // GIF overlay: extraK is the GIF address, extraH "Y" limits playback to the extraY loop
        // count (default 5), and category decides whether the offer's GIF appears at all.
        if (offer.extraK != null) {
            int loopCount = 5;
            try {
                loopCount = Integer.parseInt(offer.extraY);
            } catch (Exception e) {
                // ignore
            }
            if (!offer.extraK.equals("")) {
                if (offer.extraH != null) {
                    if (offer.extraH.equals("Y")) {

                        // Only the "JUST FOR YOU" category shows the offer GIF, and every other
                        // category gets the transparent drawable; category must be non-null here
                        // or equals throws.
                        if (category.equals("JUST FOR YOU")) {
                            if (offer.extraK.equals("")) {
                                final RequestBuilder req = (RequestBuilder) Glide
                                        .with(this.itemView)
                                        .load("file:///android_asset/confetti.gif")
                                        .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                                // GifLoopCountTarget receives the parsed loop count: extraY "3"
                                // gives 3, and a missing extraY gives 5.
                                req.into(new GifLoopCountTarget(gifImageView, loopCount));
                            } else {
                                final RequestBuilder req = (RequestBuilder) Glide
                                        .with(this.itemView)
                                        .load(offer.extraK)
                                        .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                                req.into(new GifLoopCountTarget(gifImageView, loopCount));
                            }
                        } else {
                            // Loading a fully transparent drawable replaces whatever GIF a
                            // recycled holder showed before.
                            Glide
                                    .with(this.itemView)
                                    .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                    .into(gifImageView);
                        }
                    } else {
                        if (category.equals("JUST FOR YOU")) {
                            final RequestBuilder req = (RequestBuilder) Glide
                                    .with(this.itemView)
                                    .load(offer.extraK)
                                    .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                            req.into(gifImageView);
                        } else {
                            Glide
                                    .with(this.itemView)
                                    .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                    .into(gifImageView);
                        }
                    }
                } else {
                    // With extraH null, the GIF is loaded for every category and without a loop
                    // count.
                    final RequestBuilder req = (RequestBuilder) Glide
                            .with(this.itemView)
                            .load(offer.extraK)
                            .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                    req.into(gifImageView);
                }
            } else {
                if (offer.extraH != null) {
                    if (offer.extraH.equals("Y")) {
                        final RequestBuilder req = (RequestBuilder) Glide
                                .with(this.itemView)
                                .load("file:///android_asset/confetti.gif")
                                .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));
                        req.into(new GifLoopCountTarget(gifImageView, loopCount));

                    } else {
                        Glide
                                .with(this.itemView)
                                .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                .into(gifImageView);
                    }
                } else {
                    Glide
                            .with(this.itemView)
                            .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                            .into(gifImageView);
                }
            }
        } else {
            // With no extraK at all, the overlay is cleared.
            Glide
                    .with(this.itemView)
                    .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                    .into(gifImageView);
        }
    }
}
