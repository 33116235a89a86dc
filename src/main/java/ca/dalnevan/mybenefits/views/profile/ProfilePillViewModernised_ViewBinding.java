/*
 * Binds the modernised pill's seven views by id and attaches click listeners to the three that
 * have click handlers: the avatar, the filter icon and the notification container. Each listener
 * is a ProfilePillClickListener holding the target pill and its own index, 0, 1 or 2. A missing or
 * mistyped view stops binding with an error that names the field.
 */
package ca.dalnevan.mybenefits.views.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import profilepill.ProfilePillClickListener;

import butterknife.internal.Utils;

public class ProfilePillViewModernised_ViewBinding implements Unbinder {
  public ProfilePillViewModernised_ViewBinding(ProfilePillViewModernised target, View source) {
    // Reused for each clickable view, so the same found view gets both the cast field and the
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.profile_pill_image, "field 'avatar' and method 'onProfilePillClick'");
    target.avatar = (ImageView) Utils.castView(view, R.id.profile_pill_image, "field 'avatar'", ImageView.class);
    // The index is the only thing that tells these three listeners apart.
    view.setOnClickListener(new ProfilePillClickListener(target, 0));
    target.title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.profile_pill_title, "field 'title'"),
        R.id.profile_pill_title, "field 'title'", TextView.class);
    target.notificationImageView = (ImageView) Utils.castView(Utils.findRequiredView(source,
        R.id.notification_imageview, "field 'notificationImageView'"),
        R.id.notification_imageview, "field 'notificationImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.homeFragment_filterIcon_imageView, "field 'locationFilterImageView' and method 'onLocationFilterImageViewClick'");
    target.locationFilterImageView = (ImageView) Utils.castView(view,
        R.id.homeFragment_filterIcon_imageView, "field 'locationFilterImageView'", ImageView.class);
    view.setOnClickListener(new ProfilePillClickListener(target, 1));
    // The count container is declared as a CardView here, so the layout must use that type or the
    // cast fails.
    target.notificationCountLayout = (androidx.cardview.widget.CardView) Utils.castView(Utils.findRequiredView(source,
        R.id.notification_count_linear_layout, "field 'notificationCountLayout'"),
        R.id.notification_count_linear_layout, "field 'notificationCountLayout'", androidx.cardview.widget.CardView.class);
    target.notificationCountTV = (TextView) Utils.castView(Utils.findRequiredView(source,
        R.id.notification_count_textview, "field 'notificationCountTV'"),
        R.id.notification_count_textview, "field 'notificationCountTV'", TextView.class);
    // The notification container is both a bound field and a click target, like the avatar.
    view = Utils.findRequiredView(source, R.id.notification_layout, "field 'notificationLayout' and method 'notificationIconClick'");
    target.notificationLayout = (RelativeLayout) Utils.castView(view, R.id.notification_layout,
            "field 'notificationLayout'", RelativeLayout.class);
    view.setOnClickListener(new ProfilePillClickListener(target, 2));
  }

    @Override
    public void unbind() {
    }
}
