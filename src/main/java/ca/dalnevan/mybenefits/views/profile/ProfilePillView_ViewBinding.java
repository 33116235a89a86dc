/*
 * Assigns the avatar, title and subtitle of a ProfilePillView from the children with matching ids
 * under the given root. This has to finish before the pill's constructor sets its signed-out
 * state, and unbinding does nothing.
 */
package ca.dalnevan.mybenefits.views.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import butterknife.internal.Utils;

public class ProfilePillView_ViewBinding implements Unbinder {
  public ProfilePillView_ViewBinding(ProfilePillView target, View source) {
    // A missing id fails here with the field name in the error message.
    target.avatar = (ImageView) Utils.findRequiredViewAsType(source, R.id.profile_pill_image, "field 'avatar'", ImageView.class);
    target.title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.profile_pill_title, "field 'title'"),
        R.id.profile_pill_title, "field 'title'", TextView.class);
    target.subtitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.profile_pill_subtitle, "field 'subtitle'"),
        R.id.profile_pill_subtitle, "field 'subtitle'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
