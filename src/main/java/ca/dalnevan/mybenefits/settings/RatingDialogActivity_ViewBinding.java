/*
 * Finds the animation, both face views, the action button, the message text, the outside-tap area,
 * the close handle and the cancel view in the given root view. It stores all of them except the
 * cancel view in RatingDialogActivity fields and attaches a RatingDialogClickAction to six of
 * them. The listeners share one class and are told apart by index: 0 for the sad face, 1 for the
 * happy face, 2 for the button, 3 for the outside area, 4 for the close handle and 5 for cancel.
 */
package ca.dalnevan.mybenefits.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import com.airbnb.lottie.LottieAnimationView;

import app.listeners.RatingDialogClickAction;

import butterknife.internal.Utils;

public class RatingDialogActivity_ViewBinding implements Unbinder {
  public RatingDialogActivity_ViewBinding(RatingDialogActivity target, View source) {
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animationView, "field 'animationView'", LottieAnimationView.class);
    View view = Utils.findRequiredView(source, R.id.sadLAView, "field 'sadLAView' and method 'onClickSadImgView'");
    target.sadLAView = Utils.castView(view, R.id.sadLAView, "field 'sadLAView'", LottieAnimationView.class);
    view.setOnClickListener(new RatingDialogClickAction(target, 0));
    view = Utils.findRequiredView(source, R.id.happyLAView, "field 'happyLAView' and method 'onClickHappyImgView'");
    target.happyLAView = Utils.castView(view, R.id.happyLAView, "field 'happyLAView'", LottieAnimationView.class);
    view.setOnClickListener(new RatingDialogClickAction(target, 1));
    // The button stored here is the one onClickBtn compares and the mood handlers relabel, so the
    // layout's btnRateApp view carries the whole rate-or-feedback choice.
    view = Utils.findRequiredView(source, R.id.btnRateApp, "field 'button' and method 'onClickBtn'");
    target.button = Utils.castView(view, R.id.btnRateApp, "field 'button'", Button.class);
    view.setOnClickListener(new RatingDialogClickAction(target, 2));
    target.textView2 = Utils.castView(Utils.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fakeViewAnywhereElse, "field 'fakeView' and method 'onClickAnywhereElse'");
    target.fakeView = view;
    view.setOnClickListener(new RatingDialogClickAction(target, 3));
    view = Utils.findRequiredView(source, R.id.handleClose, "field 'handleClose' and method 'onClickAnywhereElse2'");
    target.handleClose = view;
    view.setOnClickListener(new RatingDialogClickAction(target, 4));
    // The cancel view only gets a listener and is not stored in any field.
    view = Utils.findRequiredView(source, R.id.feedbackCancel, "method 'onClickClose'");
    view.setOnClickListener(new RatingDialogClickAction(target, 5));
  }

    @Override
    public void unbind() {
    }
}
