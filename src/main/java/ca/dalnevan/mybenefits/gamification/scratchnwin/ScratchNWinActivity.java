/*
 * Runs one scratch-card round of an offer game. start() packs the offer id, game response, id and
 * redeem flag into the intent, and onCreate binds the views and fetches the data cache and event
 * bus. The first onResume loads offer details asynchronously; OfferDetailsCallback then fills this
 * activity's fields and calls handleGameState. Ending the round, by scratching or through the
 * accessibility button, goes through consumeAttempt, which updates the attempt or win views and
 * starts GameCompleteService. btnNext then requests another game, begins redemption or closes to
 * the home screen, depending on playAgain and gameWon.
 */
package ca.dalnevan.mybenefits.gamification.scratchnwin;

import app.shared.LocalizedStrings;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.AppComponent;
import app.shared.DataCache;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.gamification.response.GameResponse;
import ca.dalnevan.mybenefits.gamification.service.GameCompleteService;
import ca.dalnevan.mybenefits.gamification.service.GameInitiateService;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import java.util.Random;

import drawables.ScratchDrawables;
import app.events.EventBus;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import util.StringUtils;

public class ScratchNWinActivity extends BaseActivity {
    @BindView(2131362320)
    ImageView img1;
    @BindView(2131362554)
    Button btnNext;
    @BindView(2131363048)
    TextView txtvScratchCardInstruction;
    @BindView(2131363047)
    TextView txtvScratchCardAttempts;
    @BindView(2131362813)
    ScratchCardLayout scratchCard;
    @BindView(2131363039)
    TextView txtScratchStatus;
    @BindView(2131362248)
    FrameLayout frmlInfoView;
    @BindView(2131362247)
    FrameLayout frmlAttemptView;

    @BindView(2131362033)
    ConstraintLayout containerBonusChance;
    /**
     * -1 means no count has been read yet; OfferDetailsCallback replaces it from the
     * remaining-attempts string, and consumeAttempt lowers it by one.
     */
    public int attemptsLeft = -1;
    /**
     * Set by handleGameState from win status "1"; forced back to false for a win without a prize
     * id and for a bonus-chance round once it is consumed.
     */
    public boolean gameWon = false;
    /**
     * True only in handleGameState's bonus-chance win branch; it makes btnNext request a new game
     * and suppresses the attempt panel.
     */
    public boolean playAgain = false;
    @BindView(2131362426)
    LottieAnimationView lottieWinning;
    public GameResponse gameResponse;
    public GameResponse.GameInitResponse gameInitResponse;
    /**
     * Never reset in this class, so consumeAttempt's decrement, view updates and service start
     * happen at most once per instance, even if both the scratch listener and the accessibility
     * button trigger it.
     */
    public boolean attemptRecorded = false;
    public String bprmId = null;
    @BindView(2131362249)
    LinearLayout frmlThankYou;
    public EventBus eventBus;

    @BindView(2131362322)
    ImageView imgvGameDummy;

    /**
     * Each extra read by OfferDetailsCallback is written here; offerDetails must be non-null
     * because its id is read.
     */
    public static void start(final Activity activity, final OfferDetails offerDetails, GameResponse gameResponse, String bprmID, String redeemOffer) {
        Intent intent = new Intent(activity, ScratchNWinActivity.class);

        intent.putExtra("offer-id", offerDetails.getOfferId());
        intent.putExtra("EXTRA_GAME_RESP", gameResponse);
        intent.putExtra("EXTRA_BPRMID", bprmID);
        intent.putExtra("EXTRA_REDEEM_OFFER", redeemOffer);
        activity.startActivity(intent);
    }

    public DataCache offerDetailsBus;
    public OfferDetails offerDetails;
    public String redeemOffer;
    public ScratchNWinEventHandler gameEventSubscriber;
    /**
     * Limits the asynchronous offer load to the first onResume, while the event subscriber is
     * still registered on every resume.
     */
    public boolean listenerRegistered = false;

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setup(savedInstanceState);
        setContentView(R.layout.activity_scratch_layout);
        // Binding must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        // Stays hidden until consumeAttempt shows it after the round ends.
        btnNext.setVisibility(View.GONE);
        AppComponent applicationGraph = VirginApplication.getComponent(this);
        offerDetailsBus = (DataCache) applicationGraph.dataCacheProvider.get();
        eventBus = (EventBus) applicationGraph.eventDispatcherProvider.get();
        gameEventSubscriber = new ScratchNWinEventHandler(this);

    }

    @BindView(2131361809)
    ImageButton accessibilityScratcher;


    /**
     * Replaces the #attempts# token with the count in bold: for example, "You have #attempts#
     * left" with "03" becomes "You have <b>03</b> left". When the offer text is empty, the bundled
     * format string is used instead. Html.fromHtml in updateAttemptView renders the markup.
     */
    public final String formatAttemptsText(String attemptsText, String attemptCount) {
        if (StringUtils.isNotEmpty(attemptsText)) {
            return attemptsText.replace("#attempts#", "<b>" + attemptCount + "</b>");
        } else {
            return String.format(getString(R.string.gameRemainingAttempts), attemptCount);
        }
    }

    /**
     * Lets a user finish the round without scratching: the card is shown, fully uncovered and
     * counted as a played round.
     */
    @OnClick
    public void onAccessibilityScratcherClick() {
        accessibilityScratcher.setVisibility(View.GONE);
        scratchCard.setVisibility(View.VISIBLE);
        // uncover the whole card without scratching
        scratchCard.p.reveal();
        // If the reveal also reports completion to ScratchListener, attemptRecorded keeps the
        // round from counting twice.
        consumeAttempt();
        frmlInfoView.setVisibility(View.GONE);
        imgvGameDummy.setVisibility(View.GONE);
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, the home screen is started rather than leaving the user
        // on the previous screen.
        super.onBackPressed();

        finish();
        HomeTabActivity.startHome(this);
    }


    /**
     * Ends the round. The first call spends an attempt, shows btnNext, updates the win or attempt
     * views and reports the result to GameCompleteService. Later calls only rerun the final panel
     * check.
     */
    public final void consumeAttempt() {
        if (!attemptRecorded) {
            attemptsLeft -= 1;
            Log.d("scratch", "attempt" + attemptsLeft);
            attemptRecorded = true;
            btnNext.setVisibility(View.VISIBLE);

            // A plain win shows the won title; a bonus-chance win, where playAgain is set, only
            // clears gameWon, so btnNext's play-again path stays the only action.
            if (gameWon) {
                if (!playAgain) {
                    txtScratchStatus.setVisibility(View.VISIBLE);
                    txtScratchStatus.setText(gameResponse.response.data.gameinitiateresponse.getGameWonTitle().getDisplayString());
                    txtScratchStatus.requestFocus();
                } else {
                    gameWon = false;
                }
            } else {
                // For a loss, a count of 0 shows the closing text, and a positive count also shows
                // the remaining number; a negative count, such as the -1 default dropping to -2,
                // updates neither.
                if ((attemptsLeft == 0) && (!playAgain)) {
                    updateAttemptView();
                    frmlAttemptView.setVisibility(View.VISIBLE);
                } else if ((attemptsLeft > 0) && (!playAgain)) {
                    updateAttemptView();
                    frmlAttemptView.setVisibility(View.VISIBLE);
                    txtvScratchCardAttempts.setVisibility(View.VISIBLE);
                }
            }
            scratchCard.setFocusable(true);

            // All four extras come from the init response except the offer id, so the service
            // receives this round's prize, win status and session.
            String bnpID = gameResponse.response.data.gameinitiateresponse.getBenefitprizeid();
            String offerID = offerDetails.getOfferId();
            String win_status = gameResponse.response.data.gameinitiateresponse.getWinStatus();
            String session_id = gameResponse.response.data.gameinitiateresponse.getSessionid();
            Intent intent = new Intent(this, GameCompleteService.class);
            intent.putExtra("EXTRA_STRING_BNPID", bnpID);
            intent.putExtra("EXTRA_STRING_OFFERID", offerID);
            intent.putExtra("EXTRA_STRING_WIN_STATUS", win_status);
            intent.putExtra("EXTRA_STRING_SESSION_ID", session_id);
            startService(intent);
        }


        // Runs on every call, not just the first, and keeps the attempt panel visible for a loss
        // or a bonus-chance offer while no play-again is pending.
        if ((!gameWon || "Y".equals(gameInitResponse.getIsBonusChance())) && (!playAgain)) {
            frmlAttemptView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the attempt panel from attemptsLeft: above 9 the plain number, 1 to 9 with a leading
     * zero (3 becomes "03"), and 0 the bold coming-soon or limit text. A negative count leaves the
     * text empty and no image URL, so a bundled thank-you image is shown.
     */
    public final void updateAttemptView() {
        txtScratchStatus.setVisibility(View.GONE);
        if (txtvScratchCardAttempts != null) {
            String parsedValue = "";
            String imageURL = null;
            boolean loadGreetsImg = false;
            if (attemptsLeft > 9) {
                String attmpt = String.valueOf(attemptsLeft);
                parsedValue = formatAttemptsText(offerDetails.getMA_GAME_ATTEMPT_LEFT(), attmpt);
                imageURL = offerDetails.getGameTryYourLuckImage();
                loadGreetsImg = true;
                img1.setContentDescription(getString(R.string.game_try_again));
                btnNext.setText(LocalizedStrings.get(R.string.action_close, "action_close"));
                // Only counts above 9 log this analytics event; the 1 to 9 branch does not.
                FirebaseAnalytics.getInstance(this).logEvent("and_gamification_game_not_winning", null);
            } else if (attemptsLeft > 0) {
                String attmpt = "0" + attemptsLeft;
                parsedValue = formatAttemptsText(offerDetails.getMA_GAME_ATTEMPT_LEFT(), attmpt);
                loadGreetsImg = true;
                imageURL = offerDetails.getGameTryYourLuckImage();
                img1.setContentDescription(getString(R.string.game_try_again));
                btnNext.setText(LocalizedStrings.get(R.string.action_close, "action_close"));

            } else if (attemptsLeft == 0) {
                String attmpt = String.valueOf(attemptsLeft);
                // The comparison ignores case, so "y" also selects the coming-soon text.
                if ("Y".equalsIgnoreCase(redeemOffer))
                    parsedValue = "<b>" + offerDetails.getMA_GAME_COMING_SOON_TEXT() + "</b>";
                else
                    parsedValue = "<b>" + offerDetails.getMaxLimitError() + "</b>";
                imageURL = offerDetails.getGameThankYouImage();
                img1.setContentDescription(getString(R.string.thank_you));
                btnNext.setText(LocalizedStrings.get(R.string.action_close, "action_close"));
            }

            // A remote image wins; otherwise a positive count gets a bundled try-again image, and
            // 0 or a negative count gets a bundled thank-you image.
            if (StringUtils.isNotEmpty(imageURL)) {
                loadImage(imageURL);
            } else if (loadGreetsImg) {
                int index = new Random().nextInt(2);
                img1.setImageResource(ScratchDrawables.tryAgainImages[index]);
                img1.setScaleType(ImageView.ScaleType.FIT_XY);

            } else {
                int index = new Random().nextInt(2);
                img1.setImageResource(ScratchDrawables.thankYouImages[index]);
                img1.setScaleType(ImageView.ScaleType.FIT_XY);

            }


            // Renders the <b> markup added by formatAttemptsText or the branches above.
            Spanned sp = Html.fromHtml(parsedValue);

            txtvScratchCardAttempts.setText(sp);
            txtvScratchCardAttempts.setVisibility(View.VISIBLE);
            txtvScratchCardAttempts.requestFocus();
        }
    }

    /**
     * Win status "1" means a win. A bonus-chance win sets playAgain and shows the win image with a
     * play-again button. A win with a prize id shows the win image and the redeem title, or the
     * default text when that title is empty. Anything else is treated as a loss. The status text
     * is set but kept hidden for consumeAttempt to reveal.
     */
    public final void handleGameState() {
        gameWon = "1".equals(gameInitResponse.getWinStatus());

        // Resets the views for a fresh round before the outcome branches adjust them.
        imgvGameDummy.setVisibility(View.VISIBLE);
        frmlAttemptView.setVisibility(View.GONE);
        updateScratchVisibility();

        if ("Y".equals(gameInitResponse.getIsBonusChance()) && gameWon) {
            img1.setVisibility(View.VISIBLE);
            img1.setContentDescription(getString(R.string.bonus_chance));
            playAgain = true;
            btnNext.setText(LocalizedStrings.get(R.string.action_play_again, "action_play_again"));
            loadWinImage(gameResponse.response.data.gameinitiateresponse.getScratchWinImage().getDisplayString());

            frmlThankYou.setVisibility(View.GONE);
            txtScratchStatus.setText(LocalizedStrings.get(R.string.text_game_try_again, "text_game_try_again"));
            txtScratchStatus.setVisibility(View.GONE);

        } else if (gameWon && StringUtils.isNotEmpty(gameResponse.response.data.gameinitiateresponse.getBenefitprizeid())) {
            img1.setVisibility(View.VISIBLE);
            img1.setContentDescription(getString(R.string.game_offer_won));
            txtScratchStatus.setVisibility(View.GONE);
            txtScratchStatus.setText(gameResponse.response.data.gameinitiateresponse.getGameWonTitle().getDisplayString());
            String redeemButtonText = gameResponse.response.data.gameinitiateresponse.getRedeemButtonTitle().getDisplayString();
            String defaultText = LocalizedStrings.get(R.string.action_redeem_offer, "action_redeem_offer");
            if (StringUtils.isNotEmpty(redeemButtonText))
                btnNext.setText(redeemButtonText);
            else
                btnNext.setText(defaultText);

            loadWinImage(gameResponse.response.data.gameinitiateresponse.getScratchWinImage().getDisplayString());
        } else {
            img1.setVisibility(View.VISIBLE);

            // A win without a prize id also ends here, so gameWon is cleared to treat it as a
            // loss.
            gameWon = false;
            txtScratchStatus.setText(LocalizedStrings.get(R.string.text_game_lost, "text_game_lost"));
            txtScratchStatus.setVisibility(View.GONE);
            containerBonusChance.setVisibility(View.GONE);
        }

        Log.e("TAG", "handleGameState: " + gameWon + playAgain);

    }

    /** The win image from its URL, or one of the bundled win images when the URL is empty. */
    public final void loadWinImage(String url) {
        if (StringUtils.isNotEmpty(url)) {
            loadImage(url);
        } else {
            int index = new Random().nextInt(2);
            img1.setImageResource(ScratchDrawables.winImages[index]);
            img1.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * Picasso shows the placeholder while loading; RGB_565 stores 2 bytes per pixel without alpha,
     * and fit() scales the image to img1's size once the view has been measured.
     */
    public final void loadImage(String URL) {
        RequestCreator request = Picasso.get().load(URL);
        request.placeholder(R.drawable.mbyb_default_image);
        request.config(Bitmap.Config.RGB_565);
        request.fit();
        request.into(img1, null);
    }


    @OnClick
    public void onClickClose() {
        finish();
        HomeTabActivity.startHome(this);
    }

    @OnClick
    public void onClickNext() {


        if (playAgain) {
            GameInitiateService.start(this,bprmId,offerDetails.getOfferId());
            FirebaseAnalytics.getInstance(this).logEvent("and_gamification_bonus_game_play_again", null);
        } else if (gameWon) {
            dialogController.post(3, null);
            String redeemID = gameResponse.response.data.gameinitiateresponse.getBenefitprizeid();
            offerDetails.getIsChildGameOffer();
            NetworkService.startCheckRedemption(this, redeemID, "N");
            FirebaseAnalytics.getInstance(this).logEvent("and_gamification_game_won", null);
        } else {
            onClickClose();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            updateScratchVisibility();

        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            updateScratchVisibility();
        }
    }

    /**
     * A hardware keyboard, or a true result from com.bumptech.glide.c_2.i(this), hides the card
     * and offers the focusable button instead; otherwise the card is shown.
     */
    public final void updateScratchVisibility() {
        if (getResources().getConfiguration().hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO || com.bumptech.glide.c_2.i(this)) {
            accessibilityScratcher.setVisibility(View.VISIBLE);
            accessibilityScratcher.requestFocus();
            scratchCard.setVisibility(View.GONE);
        } else {
            accessibilityScratcher.setVisibility(View.GONE);
            scratchCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unregisters so the subscriber gets no events while paused; onResume registers it again,
     * which keeps the pair balanced.
     */
    @Override
    public final void onPause() {
        super.pause();
        eventBus.unregister(gameEventSubscriber);
    }

    @Override
    public final void onResume() {
        super.resume();
        // The offer load is requested once per activity instance, so returning to the screen does
        // not rebuild the round.
        if (!listenerRegistered) {
            offerDetailsBus.loadAsync(OfferDetailsMap.class, new OfferDetailsCallback(this));
            listenerRegistered = true;
        }

        eventBus.register(gameEventSubscriber);
    }

}
