package ca.dalnevan.mybenefits.home.list.viewholder.special;

import recycler.RecyclerViewHolder;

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
import com.bumptech.glide.GlideViewUtils;
import com.bumptech.glide.RequestBuilder;

import app.offers.OfferRecord;
import app.widgets.GifLoopCountTarget;
import animation.LottieListener;
import imaging.GlideRequestManager;
import imaging.ImageLoadListener;
import imaging.ImageRequest;

/**
 * Offer card in a special section. Shows a thumbnail, an optional Lottie animation and an optional
 * gif overlay.
 */
class SpecialAdapter$ViewHolder extends RecyclerViewHolder {
    @BindView
    ImageView thumbnailImageView;
    @BindView
    ImageView gifImageView;
    @BindView
    LottieAnimationView animationView;
    @BindView
    TextView hypeTextView;
    @BindView
    FrameLayout frmlHypeTextView;
    @BindView
    TextView descriptionTextView;
    @BindView
    RelativeLayout rootLayout;
    @BindView
    TextView offerTag;

    public final SpecialAdapter adapter;
    public OfferRecord item;
    public String category;

    public HomeFragment fragment;
    /**
     * Also used as the blur radius by SpecialImageCallback mode 0.
     */
    public int thumbnailSize = 80;


    public SpecialAdapter$ViewHolder(SpecialAdapter firstXOffersAdapter, View view) {
        super(view);
        adapter = firstXOffersAdapter;
        ButterKnife.bind(view, this);
        // Views are bound before accessibility is applied, because rootLayout must already be set.
        GlideViewUtils.applyAccessibility(rootLayout.getContext(), rootLayout, 6, null);
    }

    @OnClick
    public void onCardClick() {
        // Clicks are ignored once the section has released its fragment.
        if (this.fragment == null) {
            return;
        }
        OfferRecord firstXOffer = this.item;
        String region = firstXOffer.region;
        // Passes the whole adapter list, so the fragment gets the selected offer together with its
        // neighbours.
        this.fragment.onOfferSelected(firstXOffer, category, this.adapter.items);
    }

    /**
     * Applies the animation first, then the description and thumbnail, then the gif layer.
     */
    public final void bind() {
        // Lottie animation configured by the server, with the bundled confetti as fallback
        String ANIMATION_FLAG = item.animationFlag;
        // Only a flag equal to "Y" shows the animation. A null or other value hides it.
        if(ANIMATION_FLAG != null) {
            if(ANIMATION_FLAG.equals("Y")) {
               // With the flag "Y" and a null URL, visibility is left unchanged from the previous
               // bind.
               if(item.animationUrl != null) {
                   if(!item.animationUrl.equals("")) {
                       String PROMS = item.animationUrl;
                       animationView.setVisibility(View.VISIBLE);

                       LottieListener listener = new LottieListener(animationView, 2);
                       animationView.addAnimatorListener(listener);

                       animationView.setAnimationFromUrl(item.animationUrl);
                       int REPEAT_COUNT;
                       float SPEED;
                       int FROM_FRAME = -1;
                       int TO_FRAME;
                       boolean RANGE_FLAG = false;
                       try {
                           // Each setting falls back to a default when it is missing or
                           // unparseable: repeat 5, speed 0.25, frames 0 to 5.
                           REPEAT_COUNT = Integer.parseInt(item.animationRepeatCount);
                       } catch (Exception e) {
                           REPEAT_COUNT = 5;
                       }
                       try {
                           SPEED = Float.parseFloat(item.animationSpeed);
                       } catch (Exception e) {
                           SPEED = 0.25f;
                       }
                       try {
                           FROM_FRAME = Integer.parseInt(item.animationStartFrame);
                           RANGE_FLAG = true;
                       } catch (Exception e) {
                           FROM_FRAME = 0;
                       }
                       // The frame range is only applied when both ends parse
                       try {
                           // If the end frame fails to parse, the frame range is not applied even
                           // when the start frame parsed.
                           TO_FRAME = Integer.parseInt(item.animationEndFrame);
                       } catch (Exception e) {
                           TO_FRAME = 5;
                           RANGE_FLAG = false;
                       }

                       animationView.setRepeatCount(REPEAT_COUNT);
                       animationView.setSpeed(SPEED);
                       if(RANGE_FLAG) {
                           animationView.setMinAndMaxFrame(FROM_FRAME, TO_FRAME);
                       }

                   } else {
                       // An empty URL loads the bundled confetti.json with the same defaults, but
                       // visibility is not set to visible here.
                       String PROMS = item.animationUrl;
                       if (PROMS.equals("")) {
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

        descriptionTextView.setText(item.offerCode);
        hypeTextView.setText("");

        if (item.offerType != null) {
            getAdapterPosition();
            try {
                // The offerType value is used as the image source. Callback mode 1 runs the region
                // match in SpecialImageCallback.
                ImageRequest requestCreator = GlideRequestManager.get().load(item.offerType);
                requestCreator.placeholderResId = 2131231257;
                requestCreator.error(2131231257);

                ImageLoadListener callback = new SpecialImageCallback(this, 1);
                requestCreator.into(thumbnailImageView, callback);
            } catch (Exception ignored) {
                ImageRequest requestCreator2 = GlideRequestManager.get().load(2131231257);
                requestCreator2.placeholderResId = 2131231257;
                requestCreator2.error(2131231257);

                requestCreator2.into(thumbnailImageView, null);
            }
        } else {

            ImageRequest requestCreator = GlideRequestManager.get().load(2131231257);
            requestCreator.placeholderResId = 2131231257;
            requestCreator.error(2131231257);

            requestCreator.into(thumbnailImageView, null);
        }
        int REPEAT_COUNT;
        try {
            // The gif loop count defaults to 5 when it is missing or invalid.
            REPEAT_COUNT = Integer.parseInt(item.gifRepeatCount);
        } catch (Exception e) {
            REPEAT_COUNT = 5;
        }
        // Loading a transparent drawable clears any gif left over from a recycled card.
        if (item.gifUrl != null) {
            if (!item.gifUrl.equals("")) {
                if (item.gifFlag != null) {
                    if (item.gifFlag.equals("Y")) {
                        // A null category throws here.
                        if (category.equals("JUST FOR YOU")) {
                            // This check is always false, because an empty gifUrl was already
                            // excluded above.
                            if (item.gifUrl.equals("")) {

                                ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemView).load("file:///android_asset/confetti.gif").placeholder(placeHolder);
                                GifLoopCountTarget gifLoopCountTarget = new GifLoopCountTarget(gifImageView, REPEAT_COUNT);
                                requestBuilder.into(gifLoopCountTarget, requestBuilder);
                            } else {

                                ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemView).load(item.gifUrl).placeholder(placeHolder);
                                GifLoopCountTarget gifLoopCountTarget = new GifLoopCountTarget(gifImageView, REPEAT_COUNT);
                                requestBuilder.into(gifLoopCountTarget, requestBuilder);
                            }
                        } else {
                            // Clear the gif with a transparent drawable
                            ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                            RequestBuilder requestBuilder = Glide.with(itemView).load(placeHolder);
                            requestBuilder.into(gifImageView);
                        }
                    } else {
                        // Without the flag only JUST FOR YOU offers show the gif, once and without looping
                        if (category.equals("JUST FOR YOU")) {
                            ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemView).load(item.gifUrl).placeholder(placeHolder);
                            requestBuilder.into(gifImageView);
                        } else {
                            ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                            RequestBuilder requestBuilder = Glide.with(itemView).load(placeHolder);
                            requestBuilder.into(gifImageView);
                        }
                    }
                } else {
                    // A null gifFlag still shows the gif once for every category.
                    ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                    RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemView).load(item.gifUrl).placeholder(placeHolder);
                    requestBuilder.into(gifImageView);
                }
            } else {
                // With an empty URL and the flag "Y", the bundled confetti gif loops REPEAT_COUNT
                // times.
                if (item.gifFlag != null && item.gifFlag.equals("Y")) {
                    ColorDrawable placeHolder = new ColorDrawable(Color.parseColor("#00FFFFFF"));
                    RequestBuilder requestBuilder = (RequestBuilder) Glide.with(itemView).load("file:///android_asset/confetti.gif").placeholder(placeHolder);
                    GifLoopCountTarget gifLoopCountTarget = new GifLoopCountTarget(gifImageView, REPEAT_COUNT);
                    requestBuilder.into(gifLoopCountTarget, requestBuilder);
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
