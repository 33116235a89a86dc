/*
 * Binding for PersonalizationCardView whose constructor requires an ImageView with id image in
 * source, so a missing or mistyped view fails that lookup first.
 */
package ca.dalnevan.mybenefits.personalization;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

public class PersonalizationCardView_ViewBinding implements Unbinder {
  public PersonalizationCardView_ViewBinding(PersonalizationCardView target, View source) {
    ImageView image = (ImageView) Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    throw null;
  }

    @Override
    public void unbind() {
    }
}
