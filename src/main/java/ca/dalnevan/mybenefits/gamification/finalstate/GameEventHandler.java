/*
 * Reacts to Otto event-bus results for answer redemption and game start, and drives the quiz
 * screen of GameFinalStateActivity by writing its public fields and views directly. For offers not
 * flagged "Y", a successful redemption marks the chosen option and starts GameInitiateService. The
 * success event from that service records the offer id in shared preferences and opens
 * ScratchNWinActivity. For "Y" offers, redemption success either redeems the coupon or moves to
 * physical details, and game start triggers another redemption. The activity's questionIndex,
 * selectedOptionId, bprmId and pendingValue carry state between these callbacks.
 */
package ca.dalnevan.mybenefits.gamification.finalstate;

import recycler.PhysicalStartRunnable;

import gameevents.GameInitiateFailureEvent;
import gameevents.GameInitiateSuccessEvent;

import events.RedeemFailEvent;
import events.RedeemSuccessEvent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.datastore.preferences.protobuf.g_2;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.api.responses.virgin.RedeemOfferResponse;
import ca.dalnevan.mybenefits.bralatec.ContestWinnersActivity;
import ca.dalnevan.mybenefits.gamification.scratchnwin.ScratchNWinActivity;
import ca.dalnevan.mybenefits.gamification.service.GameInitiateService;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.shared.RedeemOfferRunnable;

import delayed.DelayedCallback;

import util.StringUtils;

import java.util.HashMap;
import java.util.Objects;

import com.squareup.otto.Subscribe;

/**
 * Every handler dereferences activity fields such as offerDetails and offerDetailsHolder, so
 * GameStateBinder must have bound the activity before any event arrives.
 */
public final class GameEventHandler {
	public final GameFinalStateActivity activity;

	public GameEventHandler(GameFinalStateActivity activity) {
		this.activity = activity;
	}

	@Subscribe
	public void onFailedRedemption(RedeemFailEvent e) {
		// Loading is dismissed for every error code, including codes the switch ignores, which
		// leave the screen unchanged.
		activity.dismissLoading();

		switch (e.errorCode) {
			// Error code 10 counts one wrong answer: the selection is cleared to -1 and Next is
			// disabled, so the user must pick again.
			case 10:
				activity.selectedAnswerIndex = -1;
				activity.btnNext.setEnabled(false);
				activity.questionIndex++;
				FirebaseAnalytics.getInstance(activity).logEvent("and_game_skill_question_wrong_ans", null);
				// Once the count reaches 3, the "oh no" text from the response goes to
				// DelayedCallback with mode 0 after 100 ms, and no further question is offered.
				if (activity.questionIndex >= 3) {
					String couponPurgedMsg = e.redeemResponse.data.getJsondetails().getAttributes().getMaGameOhNoDescription().getDisplayString();
					Handler handler = new Handler();
					handler.postDelayed(new DelayedCallback(this, couponPurgedMsg, 0), 100);
				} else {
					// With attempts left, options are locked and the incorrect-answer text is
					// shown, and Next is swapped for the enabled try-next button.
					activity.setOptionsEnabled(false);
					activity.incorrectErrorText.setText(((OfferDetails) activity.offerDetailsHolder.target).getAttribute("ma_game_incorrect_answer"));
					activity.incorrectErrorText.setVisibility(View.VISIBLE);
					activity.btnNext.setVisibility(View.GONE);
					activity.tryNextQuestionBtn.setVisibility(View.VISIBLE);
					activity.tryNextQuestionBtn.setEnabled(true);
					activity.clearOptionSelection();
					// Only the selected option gets the incorrect styling; an id outside the four
					// buttons leaves every option unstyled.
					switch (activity.selectedOptionId) {
						case R.id.btnFirstOption:
							activity.firstOptionBtn.setBackgroundDrawable(activity.getDrawable(2131231127));
							activity.setOptionTextColor(false, activity.firstOptionBtn);
							break;
						case R.id.btnSecondOption:
							activity.secondOptionBtn.setBackgroundDrawable(activity.getDrawable(2131231127));
							activity.setOptionTextColor(false, activity.secondOptionBtn);
							break;
						case R.id.btnThirdOption:
							activity.thirdOptionBtn.setBackgroundDrawable(activity.getDrawable(2131231127));
							activity.setOptionTextColor(false, activity.thirdOptionBtn);
							break;
						case R.id.btnFourthOption:
							activity.fourthOptionBtn.setBackgroundDrawable(activity.getDrawable(2131231127));
							activity.setOptionTextColor(false, activity.fourthOptionBtn);
							break;
					}
					activity.clearOptionSelection();

					// If the index starts at 0, the first wrong answer moves it to 1 and uses the
					// try-next label, and the second moves it to 2 and uses the last-question
					// label.
					if (activity.questionIndex == 2) {
						String lastQuestionText = ((OfferDetails) activity.offerDetailsHolder.target).getAttribute("ma_game_try_last_question");
						// Labels are replaced only when the attribute is non-empty; otherwise the
						// button keeps its current text.
						if (StringUtils.isNotEmpty(lastQuestionText)) {
							activity.tryNextQuestionBtn.setText(lastQuestionText);
						}
					} else {
						String nextQuestionText = ((OfferDetails) activity.offerDetailsHolder.target).getAttribute("ma_game_try_next_que_button");
						if (StringUtils.isNotEmpty(nextQuestionText)) {
							activity.tryNextQuestionBtn.setText(nextQuestionText);
						}
					}
				}
				break;
			// Error code 18 leaves the question count alone and posts the "oh no" text to
			// DelayedCallback with mode 1.
			case 18:
				String couponPurgedMsg = e.redeemResponse.data.getJsondetails().getAttributes().getMaGameOhNoDescription().getDisplayString();
				Handler handler = new Handler();
				handler.postDelayed(new DelayedCallback(this, couponPurgedMsg, 1), 100);
				break;
		}
	}

	@Subscribe
	public void onSuccessfulRedemption(RedeemSuccessEvent e) {
		if (activity.offerDetails.getMaIsBralaTecReward().equals("Y")) {
			// With no physical fields to collect, the coupon data from the redemption goes to
			// RedeemOfferRunnable. The activity is finished at once, so the runnable runs about
			// 100 ms after finish().
			if (activity.offerDetails.apiDetails.fields.isEmpty())
			{
				//Redeem the coupon if there are no physical fields to fill
				activity.dialogController.showDialog(1, null);
				RedeemOfferResponse.Redemption offerContent = e.redemption;
				Handler handler = new Handler();
				handler.postDelayed(new RedeemOfferRunnable(activity, activity.offerDetails.getOfferId(), offerContent.couponcode,offerContent.bprmid,
												offerContent.uniqueofferurl, offerContent.uniqueofferurlcfr, offerContent.displayuniqueurlflag, offerContent.barcodevalue,
												offerContent.barcodeflag, offerContent.uniqueurlbuttontexteng, offerContent.uniqueurlbuttontextcfr, null, "Skill Test",
														activity.fromScreen, activity.previousScreen), 100);
				activity.finish();
			}
			else
				{
				//Take user to Physical details page
				int attemptedFlag = ContestWinnersActivity.DEFAULT_FLAGS;
				// With physical fields present, PhysicalStartRunnable is posted after 100 ms and
				// the activity is not finished here.
				Log.e("ContestWinnersActivity", "run: About to start Physical");
				Handler handler = new Handler();
				handler.postDelayed(new PhysicalStartRunnable(this, 9), 100);
			}
		} else {
			Objects.toString(e.redemption);
			// The saved bprmid is later passed to ScratchNWinActivity by onGameInitiateSuccess.
			activity.bprmId = e.redemption.bprmid;
			// A correct answer hides the error and try-next views and shows Next, disabled, while
			// the game starts.
			activity.incorrectErrorText.setVisibility(View.GONE);
			activity.tryNextQuestionBtn.setVisibility(View.GONE);
			activity.btnNext.setVisibility(View.VISIBLE);
			activity.btnNext.setEnabled(false);
			activity.clearOptionSelection();
			// The selected option gets the correct-answer drawable and text colour.
			switch (activity.selectedOptionId) {
				case R.id.btnFirstOption:
					activity.firstOptionBtn.setBackgroundDrawable(activity.getDrawable(2131230925));
					activity.setOptionTextColor(true, activity.firstOptionBtn);
					break;
				case R.id.btnSecondOption:
					activity.secondOptionBtn.setBackgroundDrawable(activity.getDrawable(2131230925));
					activity.setOptionTextColor(true, activity.secondOptionBtn);
					break;
				case R.id.btnThirdOption:
					activity.thirdOptionBtn.setBackgroundDrawable(activity.getDrawable(2131230925));
					activity.setOptionTextColor(true, activity.thirdOptionBtn);
					break;
				case R.id.btnFourthOption:
					activity.fourthOptionBtn.setBackgroundDrawable(activity.getDrawable(2131230925));
					activity.setOptionTextColor(true, activity.fourthOptionBtn);
					break;
			}
			// The result of this call arrives as GameInitiateSuccessEvent or
			// GameInitiateFailureEvent below.
			GameInitiateService.start(activity, activity.bprmId, activity.offerDetails.getOfferId());
		}
	}

	@Subscribe
	public void onGameInitiateFailure(final GameInitiateFailureEvent event) {
		// Failure only dismisses loading and shows no message, so the screen stays as the success
		// handler left it.
		activity.dismissLoading();
	}

	@Subscribe
	public void onGameInitiateSuccess(final GameInitiateSuccessEvent event) {
		activity.dismissLoading();
		String offerId = activity.offerDetails.getOfferId();

		// The preference file and its key share one name; the value holds the offer ids for which
		// questions were asked.
		SharedPreferences preferences = activity.getSharedPreferences("GAME_OFFER_IS_QUESTION_ASKED", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		String isQuestionsGiven = preferences.getString("GAME_OFFER_IS_QUESTION_ASKED", "");
		StringBuilder list = new StringBuilder();

		// String.contains is a substring test, so an id found inside a longer stored id counts as
		// already recorded and is not added.
		if (StringUtils.isNotEmpty(isQuestionsGiven)) {
			if (!isQuestionsGiven.contains(offerId))
				editor.putString("GAME_OFFER_IS_QUESTION_ASKED", g_2.q(list, isQuestionsGiven, ",", offerId));
		} else {
			// The first id is stored on its own, with no separator.
			editor.putString("GAME_OFFER_IS_QUESTION_ASKED", offerId);
		}
		// apply() writes to disk asynchronously, so the next step does not wait on storage.
		editor.apply();
		// For "Y" offers the redemption starts with an empty field map and the activity stays
		// open.
		if (activity.offerDetails.getMaIsBralaTecReward().equals("Y")) {
			NetworkService.startRedeemOffer(activity, activity.offerDetails, new HashMap<String, String>());
		}
		else {
			FirebaseAnalytics.getInstance(activity).logEvent("and_gamification_game_complete", null);
			// pendingValue is the EXTRA_REDEEM_OFFER intent extra that GameStateBinder stored on
			// the activity.
			ScratchNWinActivity.start(activity, activity.offerDetails, event.response, activity.bprmId, activity.pendingValue);
			activity.finish();
		}
	 }

}
