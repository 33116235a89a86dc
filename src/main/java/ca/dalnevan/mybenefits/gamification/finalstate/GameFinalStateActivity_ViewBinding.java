/*
 * Wires GameFinalStateActivity to its layout when ButterKnife.bind runs in onCreate. Each required
 * view is looked up by id, cast to its field's type and stored in the activity. The clickable
 * views and the two checkboxes get listeners that carry the target and an index. findRequiredView
 * throws when an id is missing from the inflated layout, and castView throws when the view has
 * another type; both put the description string in the message, so a layout mismatch fails at bind
 * time rather than leaving a null field.
 */
package ca.dalnevan.mybenefits.gamification.finalstate;

import listeners.GameFinalStateClickListener;
import listeners.GameFinalStateCheckedChangeListener;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import butterknife.internal.Utils;

public class GameFinalStateActivity_ViewBinding implements Unbinder {
  public GameFinalStateActivity_ViewBinding(final GameFinalStateActivity target, View source) {
    // findRequiredViewAsType does the same lookup and cast that the
    // castView(findRequiredView(...)) form below does in two calls.
    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.textQuestion, "field 'textQuestion'", TextView.class);
    target.recyvExpressions = Utils.castView(Utils.findRequiredView(source, R.id.recyvExpressions, "field 'recyvExpressions'"), R.id.recyvExpressions, "field 'recyvExpressions'", RecyclerView.class);
    View view;

    // One shared variable holds each clickable view long enough to assign its field and attach its
    // listener. The click indices are 0 to 3 for the four option buttons in order, 4 for try-next,
    // 5 for Next and 6 for the back view.
    view = Utils.findRequiredView(source, R.id.btnFirstOption, "field 'firstOptionBtn' and method 'onFirstOptionClick'");
    target.firstOptionBtn = Utils.castView(view, R.id.btnFirstOption, "field 'firstOptionBtn'", AppCompatButton.class);
    view.setOnClickListener(new GameFinalStateClickListener(target,0));
    view = Utils.findRequiredView(source, R.id.btnSecondOption, "field 'secondOptionBtn' and method 'onSecondOptionClick'");
    target.secondOptionBtn = Utils.castView(view, R.id.btnSecondOption, "field 'secondOptionBtn'", AppCompatButton.class);
    view.setOnClickListener(new GameFinalStateClickListener(target,1));
    view = Utils.findRequiredView(source, R.id.btnThirdOption, "field 'thirdOptionBtn' and method 'onThirdOptionClick'");
    target.thirdOptionBtn = Utils.castView(view, R.id.btnThirdOption, "field 'thirdOptionBtn'", AppCompatButton.class);
    view.setOnClickListener(new GameFinalStateClickListener(target,2));
    view = Utils.findRequiredView(source, R.id.btnFourthOption, "field 'fourthOptionBtn' and method 'onFourthOptionClick'");
    target.fourthOptionBtn = Utils.castView(view, R.id.btnFourthOption, "field 'fourthOptionBtn'", AppCompatButton.class);
    view.setOnClickListener(new GameFinalStateClickListener(target,3));
    view = Utils.findRequiredView(source, R.id.btnTryNextQuestion, "field 'tryNextQuestionBtn' and method 'onTryNextQuestionClick'");
    target.tryNextQuestionBtn = Utils.castView(view, R.id.btnTryNextQuestion, "field 'tryNextQuestionBtn'", AppCompatButton.class);
    view.setOnClickListener(new GameFinalStateClickListener(target,4));
    // onCreate configures the toolbar right after binding, so this assignment must succeed before
    // those calls.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", VirginToolbarExtended.class);
    target.coupleOfThings = Utils.castView(Utils.findRequiredView(source, R.id.coupleOfThings, "field 'coupleOfThings'"), R.id.coupleOfThings, "field 'coupleOfThings'", TextView.class);
    target.incorrectErrorText = Utils.castView(Utils.findRequiredView(source, R.id.incorrectErrorText, "field 'incorrectErrorText'"), R.id.incorrectErrorText, "field 'incorrectErrorText'", TextView.class);
    target.lnrlAgeValidate = Utils.castView(Utils.findRequiredView(source, R.id.lnrlAgeValidate, "field 'lnrlAgeValidate'"), R.id.lnrlAgeValidate, "field 'lnrlAgeValidate'", LinearLayout.class);
    target.lnrlTermsNCondition = Utils.castView(Utils.findRequiredView(source, R.id.lnrlTermsNCondition, "field 'lnrlTermsNCondition'"), R.id.lnrlTermsNCondition, "field 'lnrlTermsNCondition'", LinearLayout.class);
    View view1;
    // A second variable, view1, serves the Next button and both checkboxes in the same way.
    view1 = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickOfNext'");
    target.btnNext = Utils.castView(view1, R.id.btnNext, "field 'btnNext'", Button.class);
    view1.setOnClickListener(new GameFinalStateClickListener(target,5));
    // The checkboxes get change listeners on their own index scale, 0 for terms and 1 for age,
    // separate from the click indices.
    view1 = Utils.findRequiredView(source, R.id.chkbTermsNCondition, "field 'chkbTermsNCondition' and method 'onCheckChangeTermsNCond'");
    target.chkbTermsNCondition = Utils.castView(view1, R.id.chkbTermsNCondition, "field 'chkbTermsNCondition'", CheckBox.class);
    ((CompoundButton) view1).setOnCheckedChangeListener(new GameFinalStateCheckedChangeListener(target,0));
    view1 = Utils.findRequiredView(source, R.id.chkbAgeValidate, "field 'chkbAgeValidate' and method 'onCheckChangeAgeValidate'");
    target.chkbAgeValidate = Utils.castView(view1, R.id.chkbAgeValidate, "field 'chkbAgeValidate'", CheckBox.class);
    ((CompoundButton) view1).setOnCheckedChangeListener(new GameFinalStateCheckedChangeListener(target,1));
    target.txtTermsNCondition = Utils.castView(Utils.findRequiredView(source, R.id.txtTermsNCondition, "field 'txtTermsNCondition'"), R.id.txtTermsNCondition, "field 'txtTermsNCondition'", TextView.class);
    target.txtAgeValidate = Utils.castView(Utils.findRequiredView(source, R.id.txtAgeValidate, "field 'txtAgeValidate'"), R.id.txtAgeValidate, "field 'txtAgeValidate'", TextView.class);
    target.llQuestionContainer = Utils.castView(Utils.findRequiredView(source, R.id.llQuestionContainer, "field 'llQuestionContainer'"), R.id.llQuestionContainer, "field 'llQuestionContainer'", LinearLayout.class);
    target.txtInstruction = Utils.castView(Utils.findRequiredView(source, R.id.txtInstruction, "field 'txtInstruction'"), R.id.txtInstruction, "field 'txtInstruction'", TextView.class);
    target.lblSelectAnswer = Utils.castView(Utils.findRequiredView(source, R.id.lblSelectAnswer, "field 'lblSelectAnswer'"), R.id.lblSelectAnswer, "field 'lblSelectAnswer'", TextView.class);
    // The back view is looked up only to attach a listener, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_back_click, "method 'onBackButtonClick'");
    view.setOnClickListener(new GameFinalStateClickListener(target,6));
  }

  /**
   * Does nothing, so the activity keeps its view references and listeners after unbinding.
   */
  @Override
  public void unbind() {
  }
}
