/*
 * Sets a FilterTagViewHolder's tagName to the required TextView in the row view;
 * findRequiredViewAsType throws if the view is absent, and unbind leaves the field set.
 */
package ca.dalnevan.mybenefits.mybenefits;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BenefitsFilterTagAdapter$FilterTagViewHolder_ViewBinding implements Unbinder {
  public BenefitsFilterTagAdapter$FilterTagViewHolder_ViewBinding(BenefitsFilterTagAdapter$FilterTagViewHolder target, View source) {
    target.tagName = Utils.findRequiredViewAsType(source, 2131362947, "field \'tagName\'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
