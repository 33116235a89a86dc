/*
 * Runs a skill-testing question for an offer. The question block stays hidden until both the age
 * and terms checkboxes are checked; the user then picks one of four option buttons, and Next
 * submits that answer. onResume starts a one-time asynchronous load of OfferDetailsMap and
 * registers stateListener, which onPause unregisters. showQuestion and onClickOfNext read
 * questions, offerDetails and offerDetailsHolder, so these must be set before a question is shown
 * or answered.
 */
package ca.dalnevan.mybenefits.gamification.finalstate;

import androidx.core.content.res.ResourcesCompat;


import vibration.VibrationHelper;

import quiz.QuestionItem;

import listeners.ToolbarClickListener;

import app.events.EventBus;

import app.adapters.DispatchAdapter;
import app.shared.AppComponent;
import app.shared.DataCache;
import app.ui.base.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.ApiOfferDetails;
import ca.dalnevan.mybenefits.contest_automation.PhysicalGiftFormActivity;
import ca.dalnevan.mybenefits.models.OfferDetails;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameFinalStateActivity extends BaseActivity {
  public static final int DEFAULT_FLAG = 0;
  @BindView(R.id.recyvExpressions)
  RecyclerView recyvExpressions;
  /**
   * The annotation names only the try-next button, but the binding class assigns all five buttons,
   * each from its own view id; the grouped fields below work the same way.
   */
  @BindView(R.id.btnTryNextQuestion)
  AppCompatButton firstOptionBtn, secondOptionBtn, thirdOptionBtn, fourthOptionBtn, tryNextQuestionBtn;
  @BindView(R.id.lblSelectAnswer)
  TextView textQuestion, coupleOfThings, incorrectErrorText, txtTermsNCondition, txtAgeValidate, txtInstruction, lblSelectAnswer;
  @BindView(R.id.chkbAgeValidate)
  CheckBox chkbTermsNCondition, chkbAgeValidate;
  @BindView(R.id.llQuestionContainer)
  LinearLayout lnrlAgeValidate, lnrlTermsNCondition, llQuestionContainer;
  @BindView(R.id.btnNext)
  Button btnNext;
  @BindView(R.id.toolbar)
  VirginToolbarExtended toolbar;
  /**
   * A value of -1 means no answer has been picked yet, and it makes onClickOfNext show a toast;
   * onOptionSelected sets 0 to 3, which indexes item.options.
   */
  public int selectedAnswerIndex = -1;
  public OfferDetails offerDetails;
  /**
   * Registered with stateListener on every onResume and unregistered on every onPause, so the
   * listener is attached only while the activity is resumed.
   */
  public EventBus gameStateHandler;
  public boolean isEventRegistered = false;
  public DataCache eventBus;
  public GameEventHandler stateListener;
  public int selectedOptionId;
  /**
   * Only indexes 0 to 2 are used: once this reaches 3, showQuestion does nothing and onClickOfNext
   * shows the toast.
   */
  public int questionIndex = 0;
  /**
   * Reused for each submission: onClickOfNext clears it, then adds questionid, answervalue and the
   * offer-type flags before passing it to startRedeemOffer.
   */
  public final HashMap requestParams = new HashMap<>();
  public ArrayList questions;
  public String fromScreen = null, pendingValue, userSelectedbackground;
  public String bprmId;
  public DispatchAdapter offerDetailsHolder, vibrationHolder;
  public int previousScreen;

  /**
   * Sends only the offer id and gameAttr, so onCreate reads fromScreen as null and previousScreen
   * as 2 for screens opened this way.
   */
  public static void start(Activity activity, OfferDetails offerDetails, String gameAttr) {
    Intent intent = new Intent(activity, GameFinalStateActivity.class);
    intent.putExtra("offer-id", offerDetails.getOfferId());
    intent.putExtra("EXTRA_REDEEM_OFFER", gameAttr);
    activity.startActivity(intent);
  }

  public final void setOptionTextColor(boolean isBackgroundDark, AppCompatButton button) {
    if (isBackgroundDark) {
      button.setTextColor(ResourcesCompat.getColor(getResources(), 2131099754, null));
    } else {
      button.setTextColor(ResourcesCompat.getColor(getResources(), 2131099854, null));
    }
  }

  /**
   * Clearing all four buttons first keeps at most one option selected. Next is enabled even for an
   * id the switch does not match, and in that case the previous selectedAnswerIndex is kept.
   */
  public final void onOptionSelected(int id) {
    clearOptionSelection();

    Vibrator vibrator = (Vibrator) vibrationHolder.target;
    if (vibrator != null && vibrator.hasVibrator()) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Cancel any ongoing vibration before playing the effect
        VibrationEffect vibrationEffect = VibrationHelper.createEffect();
        vibrator.cancel();
        vibrator.vibrate(vibrationEffect);
      } else {
        vibrator.vibrate(500);
      }
    }

    // Example: a click on the third button selects it and sets selectedAnswerIndex to 2, so
    // onClickOfNext later submits item.options.get(2).
    switch (id) {
      case R.id.btnFirstOption:
        firstOptionBtn.setSelected(true);
        selectedAnswerIndex = 0;
        break;
      case R.id.btnSecondOption:
        secondOptionBtn.setSelected(true);
        selectedAnswerIndex = 1;
        break;
      case R.id.btnThirdOption:
        thirdOptionBtn.setSelected(true);
        selectedAnswerIndex = 2;
        break;
      case R.id.btnFourthOption:
        fourthOptionBtn.setSelected(true);
        selectedAnswerIndex = 3;
        break;
    }
    btnNext.setEnabled(true);
  }

  public final void showQuestion() {
    // Shows the question at questionIndex; item.options must hold at least four entries, one per
    // button.
    if (questionIndex < 3) {
      QuestionItem item = (QuestionItem) questions.get(questionIndex);

      // The offer's heading attribute serves as both visible text and content description, and
      // focus moves to it so accessibility services start there.
      textQuestion.setText(((OfferDetails) offerDetailsHolder.target).getAttribute("ma_game_math_problem_heading"));
      textQuestion.setContentDescription(((OfferDetails) offerDetailsHolder.target).getAttribute("ma_game_math_problem_heading"));
      textQuestion.requestFocus();
      List<String> expressions = item.expressions;
      QuestionAdapter adapter = new QuestionAdapter();
      adapter.questions = expressions;
      recyvExpressions.setAdapter(adapter);
      adapter.notifyDataSetChanged();

      firstOptionBtn.setText((CharSequence) item.options.get(0));
      secondOptionBtn.setText((CharSequence) item.options.get(1));
      thirdOptionBtn.setText((CharSequence) item.options.get(2));
      fourthOptionBtn.setText((CharSequence) item.options.get(3));
    }
  }

  public final void setOptionsEnabled(boolean enabled) {
    if (enabled) {
      firstOptionBtn.setEnabled(true);
      secondOptionBtn.setEnabled(true);
      thirdOptionBtn.setEnabled(true);
      fourthOptionBtn.setEnabled(true);
    } else {
      firstOptionBtn.setEnabled(false);
      secondOptionBtn.setEnabled(false);
      thirdOptionBtn.setEnabled(false);
      fourthOptionBtn.setEnabled(false);
    }
  }

  public final void clearOptionSelection() {
    firstOptionBtn.setSelected(false);
    secondOptionBtn.setSelected(false);
    thirdOptionBtn.setSelected(false);
    fourthOptionBtn.setSelected(false);
  }

  /**
   * The question container is visible only when both boxes are checked; for example, age checked
   * with terms unchecked gives GONE.
   */
  public final void updateNextVisibility() {
    llQuestionContainer.setVisibility((chkbAgeValidate.isChecked() && chkbTermsNCondition.isChecked()) ? View.VISIBLE : View.GONE);
    if ((chkbAgeValidate.isChecked() && chkbTermsNCondition.isChecked())) {
      txtInstruction.requestFocus();
    }
  }

  @OnClick
  public void onBackButtonClick() {
    finish();
  }

  /**
   * Unchecking age also unchecks terms; if terms was checked, setChecked(false) fires that box's
   * change listener too, and the container is hidden either way.
   */
  @OnCheckedChanged
  public void onCheckChangeAgeValidate(boolean status) {
    Typeface tfBold = ResourcesCompat.getFont(txtAgeValidate.getContext(), 2131296271);
    Typeface tfRegular = ResourcesCompat.getFont(txtAgeValidate.getContext(), 2131296270);
    if (status) {
      txtAgeValidate.setTypeface(tfBold);
    } else {
      txtAgeValidate.setTypeface(tfRegular);
      chkbTermsNCondition.setChecked(false);
    }

    updateNextVisibility();
  }

  @OnCheckedChanged
  public void onCheckChangeTermsNCond(boolean status) {
    Typeface tfBold = ResourcesCompat.getFont(txtTermsNCondition.getContext(), 2131296271);
    Typeface tfRegular = ResourcesCompat.getFont(txtTermsNCondition.getContext(), 2131296270);
    if (status) {
      txtTermsNCondition.setTypeface(tfBold);
    } else {
      txtTermsNCondition.setTypeface(tfRegular);
    }

    updateNextVisibility();
  }

  /**
   * Submits only when an answer is picked and questionIndex is below 3; otherwise a toast asks for
   * a valid answer and nothing is sent.
   */
  @OnClick
  public void onClickOfNext() {
    if (selectedAnswerIndex >= 0 && questionIndex < 3) {
      final HashMap map = requestParams;
      // Clearing drops keys from an earlier attempt, such as the game-offer flags, so each request
      // holds only this submission's entries.
      map.clear();
      QuestionItem item = (QuestionItem) questions.get(questionIndex);
      List<String> expressions = item.expressions;
      QuestionAdapter adapter = new QuestionAdapter();
      adapter.questions = expressions;
      recyvExpressions.setAdapter(adapter);
      adapter.notifyDataSetChanged();

      // The question id is sent as a string, and answervalue is the text of the chosen option
      // rather than its index.
      int questionId = item.questionId;
      map.put("questionid", String.valueOf(questionId));
      map.put("answervalue", (String) item.options.get(selectedAnswerIndex));
      showLoading();
      // Offers flagged Y check the answer here. A match with correctAnswer plus a non-empty
      // apiDetails.fields opens the gift form; anything else is redeemed with
      // iscontestwinneroffer. Example: options 4, 6, 8, 10, correctAnswer 8 and index 2 take the
      // form branch.
      if (offerDetails.getMaIsBralaTecReward().equals("Y")) {
        if (((String) item.options.get(selectedAnswerIndex)).equals(item.correctAnswer) && !offerDetails.apiDetails.fields.isEmpty()) {
          //open physical giftcard actvity
          ApiOfferDetails apiDetails = offerDetails.apiDetails;
          apiDetails.isRequiredSkillTestingQuestion = false;
          apiDetails.questionid = String.valueOf(questionId);
          offerDetails.apiDetails.answervalue = (String) item.options.get(selectedAnswerIndex);
          offerDetails.apiDetails.iscontestwinneroffer = "Y";
          Intent intent = new Intent(this, PhysicalGiftFormActivity.class);
          intent.putExtra("offer-id", offerDetails.getOfferId());
          startActivity(intent);
          Log.e("ContestWinnersActivity", "run: Next Activity Physical");
          this.finish();
        } else {
          map.put("iscontestwinneroffer", "Y");
          NetworkService.startRedeemOffer(this, offerDetails, map);
        }
      } else {
        // Offers not flagged Y are redeemed as game offers without comparing the answer to
        // correctAnswer.
        map.put("IsGameOffer", "Y");
        map.put("isparentgameoffer", "Y");
        NetworkService.startRedeemOffer(this, offerDetails, map);
      }
    } else {
      Toast.makeText(this, "Please select valid answer", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    setup(savedInstanceState);
    setContentView(2131558443);
    // Binding must follow setContentView, because it looks up views in the inflated layout; the
    // toolbar calls below rely on it.
    ButterKnife.bind(this);

    AppComponent appComponent = VirginApplication.getComponent(this);
    gameStateHandler = (EventBus) (appComponent.preferences.get());
    eventBus = (DataCache) (appComponent.dataCache.get());

    // Wraps the Vibrator so onOptionSelected can read it from vibrationHolder.target; the service
    // may be null, which onOptionSelected checks.
    DispatchAdapter handler = new DispatchAdapter(8, false);
    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    handler.target = vibrator;
    vibrationHolder = handler;

    toolbar.setBackButtonContentDescription(getString(2131951687));
    toolbar.updateButtonVisibility(false, true);
    toolbar.showBackButton();
    toolbar.setBackButtonOnClickListener(new ToolbarClickListener(this, 1));
    fromScreen = getIntent().getStringExtra("from-screen");
    previousScreen = getIntent().getIntExtra("previous-screen", 2);
    stateListener = new GameEventHandler(this);
  }

  /**
   * Each option click records the button's view id and delegates to onOptionSelected, which maps
   * that id to an answer index.
   */
  @OnClick
  public void onFirstOptionClick() {
    selectedOptionId = R.id.btnFirstOption;
    onOptionSelected(selectedOptionId);
  }

  @OnClick
  public void onFourthOptionClick() {
    selectedOptionId = R.id.btnFourthOption;
    onOptionSelected(selectedOptionId);
  }

  @Override
  public final void onPause() {
    super.pause();
    gameStateHandler.unregister(stateListener);
  }

  @Override
  public final void onResume() {
    super.resume();
    Log.e("Error", "GAME STATE RESUME-->");
    // The load starts only once per instance, while the listener is registered on every resume to
    // balance the unregister in onPause.
    if (!isEventRegistered) {
      GameStateBinder gameStateBinder = new GameStateBinder(this, 1);
      eventBus.loadAsync(OfferDetailsMap.class, gameStateBinder);
      isEventRegistered = true;
    }

    gameStateHandler.register(stateListener);
  }

  @OnClick
  public void onSecondOptionClick() {
    selectedOptionId = R.id.btnSecondOption;
    onOptionSelected(selectedOptionId);
  }

  @OnClick
  public void onThirdOptionClick() {
    selectedOptionId = R.id.btnThirdOption;
    onOptionSelected(selectedOptionId);
  }

  /**
   * Restores the four options to enabled with their default background and text color, clears the
   * selection, re-renders the question at the current questionIndex, and swaps the try-next button
   * back for Next.
   */
  @OnClick
  public void onTryNextQuestionClick() {
    setOptionsEnabled(true);
    firstOptionBtn.setBackgroundDrawable(getDrawable(2131230971));
    secondOptionBtn.setBackgroundDrawable(getDrawable(2131230971));
    thirdOptionBtn.setBackgroundDrawable(getDrawable(2131230971));
    fourthOptionBtn.setBackgroundDrawable(getDrawable(2131230971));

    firstOptionBtn.setTextColor(ResourcesCompat.getColor(getResources(), 2131100759, null));
    secondOptionBtn.setTextColor(ResourcesCompat.getColor(getResources(), 2131100759, null));
    thirdOptionBtn.setTextColor(ResourcesCompat.getColor(getResources(), 2131100759, null));
    fourthOptionBtn.setTextColor(ResourcesCompat.getColor(getResources(), 2131100759, null));

    clearOptionSelection();
    showQuestion();
    tryNextQuestionBtn.setVisibility(View.GONE);
    btnNext.setVisibility(View.VISIBLE);
    incorrectErrorText.setVisibility(View.GONE);
    textQuestion.sendAccessibilityEvent(8);
  }
}
