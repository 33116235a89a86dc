/*
 * Fills an activity once the offer map has loaded, finding the offer by the "offer-id" intent
 * extra. In error mode it sets the result screen's title, HTML message and button, and for "Y"
 * offers it swaps in images and a prize message. In quiz mode it turns the offer's questions into
 * QuestionItems and shuffles them, stores them with the redeem extra and a DispatchAdapter on the
 * activity, and sets labels. It ends with showQuestion(), so everything that showQuestion and
 * GameEventHandler read is set first. onDataMissing does nothing in either mode.
 */
package ca.dalnevan.mybenefits.gamification.finalstate;

import com.bumptech.glide.Glide;

import android.graphics.Typeface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.DispatchAdapter;
import app.ui.base.BaseActivity;
import app.shared.DataCallback;

import ca.dalnevan.mybenefits.api.responses.virgin.gamification.Question;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;

import quiz.QuestionItem;
import androidx.core.content.res.ResourcesCompat;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Mode 0 binds an ErrorStateActivity, any other mode a GameFinalStateActivity.
public final class GameStateBinder implements DataCallback {
   /**
    * Set once at construction; it picks both the cast applied to target and the binding branch.
    */
   public final int mode;
   /**
    * Cast to the activity class for the mode, so a mismatched pair throws ClassCastException on
    * load.
    */
   public final BaseActivity target;

   public GameStateBinder(BaseActivity target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   private void releaseBindings() {
   }

   private void resetBindings() {
   }

   @Override
   public final void onDataLoaded(Object data) {
      switch(this.mode) {
      case 0:
         // Both branches expect data to be an OfferDetailsMap.
         OfferDetailsMap offers = (OfferDetailsMap)data;
         Log.e("Error", "GAME STATE onBind-->");
         ErrorStateActivity errorActivity = (ErrorStateActivity)this.target;
         // A missing or unknown offer id gives null, and the guard below then skips all binding.
         errorActivity.offerDetails = (OfferDetails)offers.get(errorActivity.getIntent().getStringExtra("offer-id"));
         errorActivity.extraText = errorActivity.getIntent().getStringExtra("EXTRA_TEXT");
         // dataLoaded holds the EXTRA_IS_PHYSICAL flag, false when absent, and selects the prize
         // layout below.
         errorActivity.dataLoaded = errorActivity.getIntent().getBooleanExtra("EXTRA_IS_PHYSICAL", false);
         // Binding needs both the offer and its required form fields; otherwise the views keep
         // their layout defaults.
         if(errorActivity.offerDetails != null && errorActivity.offerDetails.getRequiredFormFields() != null) {
            errorActivity.vibrationHolder = new DispatchAdapter(errorActivity.offerDetails, 4);
            errorActivity.txtvTitle.setText(errorActivity.offerDetails.getAttribute("ma_game_oh_no"));
            errorActivity.txtvMessage.setText(Html.fromHtml(errorActivity.extraText));
            // The Done label is read back through the adapter's target, the offer just wrapped.
            errorActivity.btnDone.setText(StringUtils.toDisplayText(((OfferDetails)errorActivity.vibrationHolder.target).getAttribute("ma_game_got_it_button_title")));
            // For "Y" offers the image replaces the title and Done button, and the message gets a
            // bundled font.
            if(errorActivity.offerDetails.getMaIsBralaTecReward().equals("Y")) {
               errorActivity.failedImage.setVisibility(View.VISIBLE);
               errorActivity.txtvTitle.setVisibility(View.GONE);
               Typeface typeface = ResourcesCompat.getFont(errorActivity, 2131296271);
               errorActivity.txtvMessage.setTypeface(typeface);
               errorActivity.btnDone.setVisibility(View.GONE);
               // With the physical flag set, the prize message replaces the HTML text. The tick
               // image loads from its URL, or from a bundled drawable when the URL is empty, and
               // the prize image is shown as well.
               if(errorActivity.dataLoaded) {
                  errorActivity.txtvMessage.setText(errorActivity.offerDetails.getMaBenContestPrizeMsg());
                  if(StringUtils.isNotEmpty(errorActivity.offerDetails.getMaGameWinImageTick())) {
                     Glide.with(errorActivity).load(errorActivity.offerDetails.getMaGameWinImageTick()).into(errorActivity.failedImage);
                  } else {
                     errorActivity.failedImage.setImageResource(2131230976);
                  }

                  errorActivity.contestPrizeImage.setVisibility(View.VISIBLE);
                  Glide.with(errorActivity).load(errorActivity.offerDetails.getMaBenContestPrizeImage()).into(errorActivity.contestPrizeImage);
               } else if(StringUtils.isNotEmpty(errorActivity.offerDetails.getMaGameLoseImage())) {
                  Glide.with(errorActivity).load(errorActivity.offerDetails.getMaGameLoseImage()).into(errorActivity.failedImage);
               } else {
                  errorActivity.failedImage.setImageResource(2131231241);
               }
            }
         }
         break;
      default:
         OfferDetailsMap offerMap = (OfferDetailsMap)data;
         Log.e("Error", "GAME STATE onBind-->");
         GameFinalStateActivity myactivity = (GameFinalStateActivity)this.target;
         myactivity.offerDetails = (OfferDetails)offerMap.get(myactivity.getIntent().getStringExtra("offer-id"));
         // Same guard as the error branch: without both values the quiz is never shown.
         if(myactivity.offerDetails != null && myactivity.offerDetails.getRequiredFormFields() != null) {
            // "Y" offers use the offer's skill-test heading as title; others use a fixed string
            // resource.
            if(myactivity.offerDetails.getMaIsBralaTecReward().equals("Y")) {
               myactivity.toolbar.setTitle(myactivity.offerDetails.getMaGameSkillTestQueHeading());
            } else {
               myactivity.toolbar.setTitle(myactivity.getString(2131951929));
            }

            List<Question> remoteQuestions = myactivity.offerDetails.apiDetails.questions_list;
            // Capacity 3 is only the starting size, and a null questions list leaves it empty.
            ArrayList questionItems = new ArrayList(3);
            if(remoteQuestions != null) {
               for(Question remoteQuestion : remoteQuestions) {
                  List expressions = remoteQuestion.getQuestion().getDisplayString();
                  // Each question's expressions are sorted in their natural order before being
                  // wrapped.
                  Collections.sort(expressions);
                  QuestionItem item = new QuestionItem(remoteQuestion.getQuestionId().intValue(), expressions, remoteQuestion.getAnswerList().getDisplayString(), remoteQuestion.answer_value);
                  questionItems.add(item);
               }
            }

            // Question order is shuffled on every bind, while each question's expressions stay
            // sorted.
            Collections.shuffle(questionItems);
            myactivity.questions = questionItems;
            myactivity.pendingValue = myactivity.getIntent().getStringExtra("EXTRA_REDEEM_OFFER");
            // GameEventHandler reads attribute texts through this adapter's target.
            myactivity.offerDetailsHolder = new DispatchAdapter(myactivity.offerDetails, 4);
            String submitLabel = myactivity.offerDetails.getAttribute("ma_game_submit_button_title");
            // Each label below is set only when its attribute is non-empty, so empty attributes
            // keep the layout text.
            if(StringUtils.isNotEmpty(submitLabel)) {
               myactivity.btnNext.setText(submitLabel);
            }

            String ageValidate = ((OfferDetails)myactivity.offerDetailsHolder.target).getAttribute("ma_game_contest_confirm_age");
            if(StringUtils.isNotEmpty(ageValidate)) {
               myactivity.txtAgeValidate.setText(ageValidate);
               // LinkMovementMethod makes links in the text respond to taps.
               myactivity.txtAgeValidate.setMovementMethod(LinkMovementMethod.getInstance());
            }

            String termsCondition = ((OfferDetails)myactivity.offerDetailsHolder.target).getAttribute("ma_game_contest_agree_terms");
            if(StringUtils.isNotEmpty(termsCondition)) {
               Log.e("ContestWinnersActivity", "setupApiDataToView: Terms: " + termsCondition);
               myactivity.txtTermsNCondition.setText(Html.fromHtml(termsCondition));
               myactivity.txtTermsNCondition.setMovementMethod(LinkMovementMethod.getInstance());
            }

            String questionDescription = ((OfferDetails)myactivity.offerDetailsHolder.target).getAttribute("ma_game_question_description");
            if(StringUtils.isNotEmpty(questionDescription)) {
               myactivity.txtInstruction.setText(questionDescription);
            }

            String chooseCorrectOption = ((OfferDetails)myactivity.offerDetailsHolder.target).getAttribute("ma_game_choose_correct_option");
            if(StringUtils.isNotEmpty(chooseCorrectOption)) {
               myactivity.lblSelectAnswer.setText(chooseCorrectOption);
            }

            String requiredFields = ((OfferDetails)myactivity.offerDetailsHolder.target).getMaGameRequiredFields();
            if(StringUtils.isNotEmpty(requiredFields)) {
               myactivity.coupleOfThings.setText(requiredFields);
            }

            com.bumptech.glide.c_2.s(myactivity, myactivity.chkbAgeValidate, 5, ((OfferDetails)myactivity.offerDetailsHolder.target).getAttribute("ma_game_contest_confirm_age"));
            com.bumptech.glide.c_2.s(myactivity, myactivity.chkbTermsNCondition, 5, ((OfferDetails)myactivity.offerDetailsHolder.target).getAttribute("ma_game_contest_agree_terms"));
            myactivity.clearOptionSelection();
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; with nested scrolling
            // off, the list scrolls with its parent.
            myactivity.recyvExpressions.setLayoutManager(new LinearLayoutManager(myactivity, 1, false));
            myactivity.recyvExpressions.setHasFixedSize(false);
            myactivity.recyvExpressions.setNestedScrollingEnabled(false);
            // Called last, after questions and every view above are set up.
            myactivity.showQuestion();
         }
      }

   }

   @Override
   public final void onDataMissing() {
      // Neither mode reacts to missing data, so the screen stays unbound.
      switch(this.mode) {
      case 0:
         break;
      default:
      }

   }
}
