/*
 * Wires ErrorStateActivity to its layout. ButterKnife.bind finds this class by the activity's
 * class name plus _ViewBinding and runs the constructor, which looks up each required view by id,
 * casts it and stores it in the activity's fields, then attaches click listeners.
 */
package ca.dalnevan.mybenefits.gamification.finalstate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import listeners.ErrorStateClickListener;

import butterknife.internal.Utils;

public class ErrorStateActivity_ViewBinding implements Unbinder {
  public ErrorStateActivity_ViewBinding(final ErrorStateActivity target, View source) {
    target.txtvTitle = Utils.findRequiredViewAsType(source, R.id.txtvTitle, "field 'txtvTitle'", TextView.class);
    target.txtvMessage = Utils.castView(Utils.findRequiredView(source, R.id.txtvMessage, "field 'txtvMessage'"), R.id.txtvMessage, "field 'txtvMessage'", TextView.class);
    View view;
    // A missing view makes findRequiredView throw with this description in its message; the same
    // view is then cast for the field and given the listener with index 0, while the back view
    // below gets index 1.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClickDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    view.setOnClickListener(new ErrorStateClickListener(target,0));
    target.failedImage = Utils.castView(Utils.findRequiredView(source, R.id.failedImage, "field 'failedImage'"), R.id.failedImage, "field 'failedImage'", ImageView.class);
    target.contestPrizeImage = Utils.castView(Utils.findRequiredView(source, R.id.contestPrizeImage, "field 'contestPrizeImage'"), R.id.contestPrizeImage, "field 'contestPrizeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_click, "method 'onClickBackButton'");
    view.setOnClickListener(new ErrorStateClickListener(target,1));
  }

  /**
   * Does nothing, so the activity keeps its view references and listeners after unbinding.
   */
  @Override
  public void unbind() {
  }
}
