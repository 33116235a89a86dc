/*
 * Binds FeedbackDialogActivity's fields to views under the given root and wires their clicks. Each
 * view is looked up by id and cast to the field's type. Each clickable view gets a
 * FeedbackDialogClickAction holding the activity and an index from 0 to 5, one index per view. A
 * missing required view makes the lookup throw during construction, and unbind does nothing, so
 * fields and listeners stay in place.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.FeedbackDialogClickAction;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

public class FeedbackDialogActivity_ViewBinding implements Unbinder {
    public FeedbackDialogActivity_ViewBinding(FeedbackDialogActivity feedbackDialogActivity, View view) {
        // The descriptive string is used only in the error raised when the id is missing or the
        // view has the wrong type, so layout mismatches fail at bind time.
        feedbackDialogActivity.animationView = (LottieAnimationView) Utils.findRequiredViewAsType(view, 2131361885, "field 'animationView'", LottieAnimationView.class);
        // The description names onClickSadImgView for this view, which gets index 0; the same
        // pattern gives happy 1, button 2, rate-it 3, fakeView 4 and close 5.
        View sadView = Utils.findRequiredView(view, 2131362807, "field 'sadLAView' and method 'onClickSadImgView'");
        feedbackDialogActivity.sadLAView = (LottieAnimationView) Utils.castView(sadView, 2131362807, "field 'sadLAView'", LottieAnimationView.class);
        sadView.setOnClickListener(new FeedbackDialogClickAction(feedbackDialogActivity, 0));
        View happyView = Utils.findRequiredView(view, 2131362275, "field 'happyLAView' and method 'onClickHappyImgView'");
        feedbackDialogActivity.happyLAView = (LottieAnimationView) Utils.castView(happyView, 2131362275, "field 'happyLAView'", LottieAnimationView.class);
        happyView.setOnClickListener(new FeedbackDialogClickAction(feedbackDialogActivity, 1));
        View buttonView = Utils.findRequiredView(view, 2131361959, "field 'button' and method 'onClickBtn'");
        feedbackDialogActivity.button = (Button) Utils.castView(buttonView, 2131361959, "field 'button'", Button.class);
        buttonView.setOnClickListener(new FeedbackDialogClickAction(feedbackDialogActivity, 2));
        View rateItView = Utils.findRequiredView(view, 2131361958, "field 'btnRateIt' and method 'onClickRateIt'");
        feedbackDialogActivity.btnRateIt = (Button) Utils.castView(rateItView, 2131361958, "field 'btnRateIt'", Button.class);
        rateItView.setOnClickListener(new FeedbackDialogClickAction(feedbackDialogActivity, 3));
        feedbackDialogActivity.textView2 = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362972, "field 'textView2'"), 2131362972, "field 'textView2'", TextView.class);
        // fakeView needs no cast because its field type is plain View.
        View fakeView = Utils.findRequiredView(view, 2131362200, "field 'fakeView' and method 'onClickAnywhereElse'");
        feedbackDialogActivity.fakeView = fakeView;
        fakeView.setOnClickListener(new FeedbackDialogClickAction(feedbackDialogActivity, 4));
        feedbackDialogActivity.textView = (TextView) Utils.castView(Utils.findRequiredView(view, 2131362970, "field 'textView'"), 2131362970, "field 'textView'", TextView.class);
        feedbackDialogActivity.lnrlButtonContainer = (LinearLayout) Utils.castView(Utils.findRequiredView(view, 2131362413, "field 'lnrlButtonContainer'"), 2131362413, "field 'lnrlButtonContainer'", LinearLayout.class);
        // The close view is looked up only to attach its listener; it has no field.
        Utils.findRequiredView(view, 2131362321, "method 'onClickClose'").setOnClickListener(new FeedbackDialogClickAction(feedbackDialogActivity, 5));
    }

    /**
     * Nothing is released: the activity keeps its view references and each listener keeps the
     * activity.
     */
    @Override
    public void unbind() {
    }
}
