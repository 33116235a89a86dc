package ca.dalnevan.mybenefits.personalization;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

/**
 * Looks up the image view by id and then always throws, so construction never completes.
 */
public class PersonalizationCardView_ViewBinding implements Unbinder {
  public PersonalizationCardView_ViewBinding(PersonalizationCardView target, View source) {
    ImageView image = (ImageView) i1.b_2.c(source, R.id.image, "field 'image'", ImageView.class);
    throw null;
  }
}
