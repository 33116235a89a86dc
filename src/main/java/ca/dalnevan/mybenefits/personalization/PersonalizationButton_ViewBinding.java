/*
 * Butter Knife binding that assigns PersonalizationButton's icon, fill and label views, and fails
 * with the field name if any of them is missing or of the wrong type; unbind leaves those fields
 * set.
 */
package ca.dalnevan.mybenefits.personalization;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.views.ClippableImageView;

public class PersonalizationButton_ViewBinding implements Unbinder {
  public PersonalizationButton_ViewBinding(PersonalizationButton target, View source) {
    // Runs from ButterKnife.bind in the button's constructor, before that constructor reads these
    // fields.
    target.buttonIcon = (ImageView) Utils.findRequiredViewAsType(source, R.id.button_icon, "field 'buttonIcon'", ImageView.class);
    target.buttonFill = (ClippableImageView) Utils.castView(Utils.findRequiredView(source, R.id.button_fill, "field 'buttonFill'"), R.id.button_fill, "field 'buttonFill'", ClippableImageView.class);
    target.textView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.text_view, "field 'textView'"), R.id.text_view, "field 'textView'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
