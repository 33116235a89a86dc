/*
 * Holds the views of one offer card, binds the default look for offers that are not featured, and
 * handles taps on the card. SuggestedOffersAdapter creates the holder and fills offer, fragment
 * and categoryName. It then either styles the views itself or calls bindOffer, which sets the
 * Lottie animation, then the description and Picasso thumbnail, then the Glide gif overlay. A tap
 * on the root layout reaches onCardClick through CardClickListener, which passes the offer, the
 * category and the adapter's whole list to the fragment.
 */
package ca.dalnevan.mybenefits.home.list.viewholder.category;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.offers.OfferRecord;
import app.shared.BaseFragment;
import app.widgets.GifLoopCountTarget;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.bumptech.glide.RequestBuilder;

import listeners.ItemActionHandler;

import animation.LottieListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class CategoryAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Owning adapter. onCardClick reads its offers at click time, so the fragment gets whatever
     * list the adapter holds then.
     */
    public final SuggestedOffersAdapter adapter;
    @BindView(R.id.description_textview) TextView descriptionTextView;
    @BindView(R.id.offer_thumbnail) ImageView thumbnailImageView;
    @BindView(R.id.offer_gif) ImageView gifImageView;
    @BindView(R.id.hype_offer_textView) TextView hypeTextView;
    @BindView(R.id.frmlhype) FrameLayout frmlHypeTextView;
    @BindView(R.id.animation_view) LottieAnimationView animationView;
    @BindView(R.id.root_layout) RelativeLayout rootLayout;
    /**
     * Blur radius read by ThumbnailLoadListener mode 0 when a thumbnail finishes loading. For
     * featured offers the adapter sets it from extraC and puts back 80 when that fails to parse.
     */
    public int cornerRadius = 80;

    /**
     * Copied from the adapter on each bind. It stays null until CategoryViewHolder passes one
     * down, and while it is null taps do nothing.
     */
    public BaseFragment fragment;
    public OfferRecord offer;
    public String categoryName;

    public CategoryAdapter$ViewHolder(SuggestedOffersAdapter adapter, View parentView) {
        super(parentView);
        this.adapter = adapter;
        // Fills the @BindView fields and attaches the click listener through
        // CategoryAdapter$ViewHolder_ViewBinding. rootLayout is read on the next line, so the
        // binding has to come first.
        ButterKnife.bind(this, parentView);
        c_2.s(rootLayout.getContext(), rootLayout, 6, null);
    }

    @OnClick
    public void onCardClick() {
        if (fragment == null) {
            return;
        }

        // offer is dereferenced without a check, so a bind must come before any tap. The fragment
        // must implement ItemActionHandler, or the cast throws ClassCastException.
        String region = offer.region;
        ((ItemActionHandler) fragment).onOfferSelected(offer, categoryName, adapter.offers);
    }

    /**
     * Called by the adapter for offers whose extraB is not "Y", inside a try that discards
     * exceptions. A throw part-way, such as a null categoryName at the category check, leaves the
     * later views holding the previous offer's content.
     */
    public final void bindOffer() {

            // The animation shows only when extraM is "Y". Any other value, or null, makes it
            // INVISIBLE so the card keeps its space.
            if (offer.extraM != null) {
            if (offer.extraM.equals("Y")) {

            if (offer.extraP != null) {
                if (!offer.extraP.equals("")) {
                    String lootLink = offer.extraP;
                    animationView.setVisibility(View.VISIBLE);
                    animationView.addAnimatorListener(new LottieListener(animationView, 1));
                    animationView.setAnimationFromUrl(offer.extraP);

                    // 5 repeats at 0.25 speed are kept when extraN or extraO is null or not
                    // numeric. For example, extraN "3" with extraO "x" gives 3 repeats at 0.25.
                    int finalIteration = 5;
                    float finalSpeed = 0.25F;

                    try {
                        Integer iteration = Integer.parseInt(offer.extraN);
                        finalIteration = iteration;
                    } catch (Exception e) {
                    }

                    try {
                        Float speed = Float.parseFloat(offer.extraO);
                        finalSpeed = speed;
                    } catch (Exception e) {

                    }

                    // The frame range applies only when extraQ and extraR both parse. "10" and
                    // "40" play frames 10 to 40, while "10" with an empty extraR plays the whole
                    // animation.
                    int startF =0;
                    int endF =5;
                    boolean startParsed = false;
                    boolean useSegmentation=false;

                    try {
                        Integer start = Integer.parseInt(offer.extraQ);
                        startF = start;
                        startParsed = true;

                    } catch (Exception e) {

                    }

                    // a frame range is only used when both of its bounds are valid numbers
                    try {
                        Integer end = Integer.parseInt(offer.extraR);
                        endF = end;
                        useSegmentation = startParsed;
                    } catch (Exception e) {

                    }

                    animationView.setRepeatCount(finalIteration);
                    animationView.setSpeed(finalSpeed);
                    if(useSegmentation == true){
                    animationView.setMinAndMaxFrame(startF, endF);
                    }

                    String lootExtra = offer.extraP;
                } else {
                    // An empty extraP falls back to the bundled confetti.json with fixed values: 5
                    // repeats, 0.25 speed, frames 0 to 5.
                    String lootExtra = offer.extraP;
                    if (lootExtra.equals("")) {
                        animationView.setAnimation("confetti.json");
                        animationView.setRepeatCount(5);
                        animationView.setSpeed(0.25F);
                        animationView.setMinAndMaxFrame(0, 5);
                    }
                }
            }


            }

            else  animationView.setVisibility(View.INVISIBLE);

            }

            else{
                animationView.setVisibility(View.INVISIBLE);
            }

        // The hype text is cleared because the holder may have been recycled from a featured card
        // that set it.
        descriptionTextView.setText(offer.offerCode);

        hypeTextView.setText("");

        // offerType is the thumbnail source here. If it is null, or any exception occurs while
        // building the request, the gray placeholder resource loads instead. The mode 1 listener
        // does nothing on success, so these thumbnails stay unblurred.
        if (offer.offerType!= null) {

            try {
                RequestCreator builder = Picasso
                        .get()
                        .load(offer.offerType);
                builder.placeholder(R.drawable.offre_placeholder_gray);
                builder.error(R.drawable.offre_placeholder_gray);

                builder.into(thumbnailImageView, new ThumbnailLoadListener(CategoryAdapter$ViewHolder.this, 1));
            } catch (Exception e) {
                RequestCreator builder = Picasso.get()
                        .load(R.drawable.offre_placeholder_gray);
                builder.placeholder(R.drawable.offre_placeholder_gray);
                builder.error(R.drawable.offre_placeholder_gray);
                builder.into(thumbnailImageView, null);

            }

        } else {
            RequestCreator builder = Picasso.get()
                    .load(R.drawable.offre_placeholder_gray);
            builder.placeholder(R.drawable.offre_placeholder_gray);
            builder.error(R.drawable.offre_placeholder_gray);
            builder.into(thumbnailImageView, null);
        }


        View imageV = itemView;

        String link = offer.extraK;


        if (link != null) {
            int gifIteration = 5;
            try {
                gifIteration = Integer.parseInt(offer.extraY);
            } catch (Exception e) {
            }

            // With a non-empty extraK, extraH "Y" loops extraK gifIteration times (5 unless extraY
            // parses), but only in the "JUST FOR YOU" category. Another non-null extraH loads
            // extraK without a loop count, again only in that category. A null extraH loads extraK
            // in any category. In every other case a transparent drawable replaces the previous
            // gif.
            if (!offer.extraK.equals("")) {

                if (offer.extraH != null) {

                    if (offer.extraH.equals("Y")) {

                        if (categoryName.equals("JUST FOR YOU")) {

                                if(offer.extraK.equals("")) {
                                    RequestBuilder<Drawable> builder = Glide.with(imageV)
                                            .load("file:///android_asset/confetti.gif")
                                            .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                                    builder.into(new GifLoopCountTarget(gifImageView, gifIteration));

                                }else {
                                    RequestBuilder<Drawable> builder = Glide.with(imageV)
                                            .load(offer.extraK)
                                            .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                                    builder.into(new GifLoopCountTarget(gifImageView, gifIteration));
                                }

                        } else
                            Glide.with(imageV)
                                    .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                    .into(gifImageView);

                    } else {

                        if (categoryName.equals("JUST FOR YOU")) {
                            Glide.with(imageV)
                                    .load(offer.extraK)
                                    .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                    .into(gifImageView);

                        } else
                            Glide.with(imageV)
                                    .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                                    .into(gifImageView);
                    }

                } else {
                    Glide.with(imageV)
                            .load(offer.extraK)
                            .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                            .into(gifImageView);
                }
            }

            else{

                // Reached when gifUrl is "", so the bundled confetti gif plays; a null loopGif is
                // treated like any value other than "Y".
                if ("Y".equals(offer.extraH)) {
                    RequestBuilder<Drawable> builder = Glide.with(imageV)
                            .load("file:///android_asset/confetti.gif")
                            .placeholder(new ColorDrawable(Color.parseColor("#00FFFFFF")));

                    builder.into(new GifLoopCountTarget(gifImageView, gifIteration));

                } else
                    Glide.with(imageV)
                            .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                            .into(gifImageView);

            }

        } else {
            // A null extraK also loads a transparent drawable, so a recycled holder does not keep
            // the previous offer's gif.
            Glide.with(imageV)
                    .load(new ColorDrawable(Color.parseColor("#00FFFFFF")))
                    .into(gifImageView);
        }


    }



}
