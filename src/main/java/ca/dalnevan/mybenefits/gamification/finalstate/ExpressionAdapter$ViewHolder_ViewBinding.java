/*
 * Fills both text fields of an ExpressionAdapter$ViewHolder from its item view, and throws if
 * either id is missing or is not a TextView. Its unbind does nothing, so the references remain
 * set.
 */
package ca.dalnevan.mybenefits.gamification.finalstate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import butterknife.internal.Utils;

public class ExpressionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ExpressionAdapter$ViewHolder_ViewBinding(final ExpressionAdapter$ViewHolder target, View source) {
    target.txtvStart = Utils.findRequiredViewAsType(source, R.id.txtvStart, "field 'txtvStart'", TextView.class);
    target.txtvEnd = Utils.castView(Utils.findRequiredView(source, R.id.txtvEnd, "field 'txtvEnd'"), R.id.txtvEnd, "field 'txtvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
