/*
 * Butter Knife binding that fills PersonalizationActivity's view fields from the inflated layout
 * after the base setup binding has run. Every lookup is required, so a missing id or a view of the
 * wrong type fails with an error naming the field from its description string.
 */
package ca.dalnevan.mybenefits.personalization;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;
import ca.dalnevan.mybenefits.views.PersonalizationRecyclerView;
import ca.dalnevan.mybenefits.views.VirginPageIndicator;

public class PersonalizationActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {
  public PersonalizationActivity_ViewBinding(PersonalizationActivity target, View source) {
    super(target, source);

    // findRequiredViewAsType does the lookup and the cast in one call; the lines below do the same
    // in two steps.
    target.titleTextView = (TextView) Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.subtitle, "field 'subtitleTextView'"), R.id.subtitle, "field 'subtitleTextView'", TextView.class);
    target.background = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.background, "field 'background'"), R.id.background, "field 'background'", ImageView.class);
    // Most of these fields are package-private, so this class has to stay in the activity's
    // package to assign them; list is public but is bound the same way.
    target.list = (PersonalizationRecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'", PersonalizationRecyclerView.class);
    target.indicator = (VirginPageIndicator) Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", VirginPageIndicator.class);
    target.mehButton = (PersonalizationButton) Utils.castView(Utils.findRequiredView(source, R.id.meh_button, "field 'mehButton'"), R.id.meh_button, "field 'mehButton'", PersonalizationButton.class);
    target.likeButton = (PersonalizationButton) Utils.castView(Utils.findRequiredView(source, R.id.like_button, "field 'likeButton'"), R.id.like_button, "field 'likeButton'", PersonalizationButton.class);
    target.loveButton = (PersonalizationButton) Utils.castView(Utils.findRequiredView(source, R.id.love_button, "field 'loveButton'"), R.id.love_button, "field 'loveButton'", PersonalizationButton.class);
  }
}
