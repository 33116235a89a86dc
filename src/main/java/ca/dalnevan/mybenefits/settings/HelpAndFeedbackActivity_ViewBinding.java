/*
 * Looks up the toolbar and six required buttons in the given root view, stores each in a field of
 * the target HelpAndFeedbackActivity, and attaches a click listener to every button. All the
 * buttons share the HelpAndFeedbackClickAction class and are told apart by the index passed with
 * the target, from 0 for the email button to 5 for the delete-account button. All binding happens
 * in the constructor, so the activity's layout must already be inflated when it runs.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;

import butterknife.Unbinder;

import app.listeners.HelpAndFeedbackClickAction;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.HelpFeedbackButton;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import butterknife.internal.Utils;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target, View source) {
    // Butter Knife throws an IllegalStateException naming this description string when the id is
    // absent, so a layout without one of these ids fails at bind time rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarBenefit, "field 'toolbar'", VirginToolbarExtended.class);
    // The same View reference goes to both the field and the listener, so the listener sits on
    // exactly the view the field holds.
    View view = Utils.findRequiredView(source, R.id.emailButton, "field 'emailButton' and method 'emailUs'");
    target.emailButton = Utils.castView(view, R.id.emailButton, "field 'emailButton'", HelpFeedbackButton.class);
    view.setOnClickListener(new HelpAndFeedbackClickAction(target, 0));
    view = Utils.findRequiredView(source, R.id.questionButton, "field 'questionButton' and method 'openFaq'");
    target.questionButton = Utils.castView(view, R.id.questionButton, "field 'questionButton'", HelpFeedbackButton.class);
    view.setOnClickListener(new HelpAndFeedbackClickAction(target, 1));
    view = Utils.findRequiredView(source, R.id.feedbackButton, "field 'feedbackButton' and method 'sendFeedback'");
    target.feedbackButton = Utils.castView(view, R.id.feedbackButton, "field 'feedbackButton'", HelpFeedbackButton.class);
    view.setOnClickListener(new HelpAndFeedbackClickAction(target, 2));
    view = Utils.findRequiredView(source, R.id.pswdButton, "field 'pswdButton' and method 'onForgotPswdBtnClick'");
    target.pswdButton = Utils.castView(view, R.id.pswdButton, "field 'pswdButton'", HelpFeedbackButton.class);
    view.setOnClickListener(new HelpAndFeedbackClickAction(target, 3));
    view = Utils.findRequiredView(source, R.id.accessibilityButton, "field 'accessibilityButton' and method 'openAccessibility'");
    target.accessibilityButton = Utils.castView(view, R.id.accessibilityButton, "field 'accessibilityButton'", HelpFeedbackButton.class);
    view.setOnClickListener(new HelpAndFeedbackClickAction(target, 4));
    view = Utils.findRequiredView(source, R.id.deleteMyAccount, "field 'deleteMyAccount' and method 'deleteMyAccount'");
    target.deleteMyAccount = Utils.castView(view, R.id.deleteMyAccount, "field 'deleteMyAccount'", HelpFeedbackButton.class);
    view.setOnClickListener(new HelpAndFeedbackClickAction(target, 5));
  }

    @Override
    public void unbind() {
    }
}
