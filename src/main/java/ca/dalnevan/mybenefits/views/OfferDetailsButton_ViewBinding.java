/*
 * Finds OfferDetailsButton's label and its background ConstraintLayout by resource id within the
 * inflated root and assigns them to its fields. It raises an error naming the field if either view
 * is absent or has the wrong type.
 */
package ca.dalnevan.mybenefits.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OfferDetailsButton_ViewBinding implements Unbinder {
  public OfferDetailsButton_ViewBinding(OfferDetailsButton offerDetailsButton, View view) {
    offerDetailsButton.textView = (TextView) Utils.findRequiredViewAsType(view, 2131362963, "field 'textView'", TextView.class);
    offerDetailsButton.offerDetailsConstraint = (ConstraintLayout) Utils.castView(Utils.findRequiredView(view, 2131362599, "field 'offerDetailsConstraint'"), 2131362599, "field 'offerDetailsConstraint'", ConstraintLayout.class);
  }

    @Override
    public void unbind() {
    }
}
