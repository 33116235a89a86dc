/*
 * Sets up the scratch game screen once the offer-details map has loaded. It picks this screen's
 * offer by the "offer-id" intent extra and preloads the offer's game images through Glide. It then
 * sets the card cover, either a remote image delivered through ScratchDrawableTarget or a random
 * bundled drawable. Next it copies the game response, redeem flag and id extras into the
 * activity's public fields and sets the attempt count and instruction text. Finally it calls
 * handleGameState and attaches a ScratchListener.
 */
package ca.dalnevan.mybenefits.gamification.scratchnwin;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.gamification.response.GameResponse;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;

import app.shared.DataCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.core.content.ContextCompat;
import drawables.ScratchDrawables;
import util.StringUtils;

import java.util.Random;

public final class OfferDetailsCallback implements DataCallback {
    /**
     * The activity whose public fields this callback fills in; every change made here lands on it.
     */
    public final ScratchNWinActivity activity;

    public OfferDetailsCallback(final ScratchNWinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataLoaded(final Object data) {
        // The cast assumes the cache delivers an OfferDetailsMap; any other type throws
        // ClassCastException.
        OfferDetailsMap offerDetailsList = (OfferDetailsMap) data;
        Log.e("Error", "GAME STATE onBind-->");
        // The key is the offer id that ScratchNWinActivity.start put in the intent; the null check
        // below covers an offer that is not found.
        activity.offerDetails = offerDetailsList.get(activity.getIntent().getStringExtra("offer-id"));

        // Unless both hold, nothing below runs: the screen keeps its layout defaults and no
        // scratch listener is attached.
        if (activity.offerDetails != null && activity.offerDetails.getRequiredFormFields() != null) {

            // preload all possible images
            Glide.with(activity).load(activity.offerDetails.getGameThankYouImage()).preload();
            Glide.with(activity).load(activity.offerDetails.getGameTryYourLuckImage()).preload();
            Glide.with(activity).load(activity.offerDetails.getGameBonusCardImage()).preload();
            Glide.with(activity).load(activity.offerDetails.getGameNewScratchCardImage()).preload();


            // Only a non-empty cover URL is loaded into the card; dontAnimate makes Glide hand the
            // drawable over without a transition.
            if (StringUtils.isNotEmpty(activity.offerDetails.getGameNewScratchCardImage())) {
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(activity).load(activity.offerDetails.getGameNewScratchCardImage()).dontAnimate();
                requestBuilder.into(new ScratchDrawableTarget(activity));

                activity.getResources().getDrawable(2131231261);
            } else {
                // nextInt(2) returns 0 or 1, so only the first two entries of scratchBackgrounds
                // can be picked.
                int index = new Random().nextInt(2);
                Drawable drawable = ContextCompat.getDrawable(activity, ScratchDrawables.scratchBackgrounds[index]);
                activity.scratchCard.setScratchDrawable(drawable);
            }
            // gameResponse must be non-null here, because its nested init response is read two
            // lines below.
            activity.gameResponse = (GameResponse) activity.getIntent().getSerializableExtra("EXTRA_GAME_RESP");
            activity.redeemOffer = activity.getIntent().getStringExtra("EXTRA_REDEEM_OFFER");

            activity.gameInitResponse = activity.gameResponse.response.data.gameinitiateresponse;
            activity.bprmId = activity.getIntent().getStringExtra("EXTRA_BPRMID");



            // attemptsLeft keeps its -1 default when this string is empty; a non-numeric value
            // makes parseInt throw NumberFormatException.
            String atts = activity.gameInitResponse.getRemainingattempts();
            if (StringUtils.isNotEmpty(atts)) {
                activity.attemptsLeft = Integer.parseInt(atts); // avaliable attempts
                Log.d("scratch", "attempt ini->" + activity.attemptsLeft);
            }

            String instructionKey = "ma_game_scratch_card_to_win";
            // Offer-specific instruction text takes precedence; the bundled string is only the
            // fallback.
            String instructionString = activity.offerDetails.getAttribute(instructionKey);
            if (StringUtils.isNotEmpty(instructionString)) {
                activity.txtvScratchCardInstruction.setText(instructionString);
            } else {
                activity.txtvScratchCardInstruction.setText(R.string.gameScratchInstruction);
            }

            activity.frmlInfoView.setVisibility(View.VISIBLE);

            // handleGameState reads gameResponse and gameInitResponse, so it must run after they
            // are set; attaching the listener last means scratch callbacks find these fields
            // already filled in.
            activity.handleGameState();
            activity.scratchCard.setScratchListener(new ScratchListener(activity));

        }

    }


    /**
     * No fallback here: if the map is missing, the screen keeps its layout defaults.
     */
    @Override
    public final void onDataMissing() {
    }
}
