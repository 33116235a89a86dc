/*
 * Profile pill showing an avatar, a title and a subtitle, filled from translated strings fetched
 * through the application component's translation manager. It starts in the signed-out state.
 * setState picks the text and image for each state, and the public setSubtitle(int) fills a
 * redeemed-count template.
 */
package ca.dalnevan.mybenefits.views.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;

import profilepill.ProfilePillState;

public class ProfilePillView extends LinearLayout {
  @BindView(R.id.profile_pill_image) ImageView avatar;
  @BindView(R.id.profile_pill_title) TextView title;
  @BindView(R.id.profile_pill_subtitle) TextView subtitle;

  public ProfilePillView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(getContext(), R.layout.view_profile_pill, this);
    ButterKnife.bind(this, this);

    // Needs the bound views, so it can only run after bind.
    setState(ProfilePillState.NOT_LOGGED_IN);
  }

  public void setAvatar(int resId) {
    avatar.setImageResource(resId);
  }

  private void setSubtitle(String text) {
    subtitle.setText(text);
  }

  public void setSubtitle(int redeemed) {
    // The template's {REDEEMED} token is replaced with the count; for example, 3 turns the token
    // into "3". A template without the token comes back unchanged.
    setSubtitle(getTranslation(R.string.profile_pill_no_benefits_redeemed, "profile_pill_no_benefits_redeemed")
        .replace("{REDEEMED}", String.valueOf(redeemed)));
  }

  private void setTitle(String title) {
    this.title.setText(title);
  }

  private void setState(ProfilePillState state) {
    switch (state) {
      case NOT_LOGGED_IN:
        setTitle(getTranslation(R.string.profile_pill_no_name, "profile_pill_no_name"));
        setSubtitle(getTranslation(R.string.profile_pill_not_signed_in, "profile_pill_not_signed_in"));
        setAvatar(R.drawable.no_profile_picture);
        break;
      // Only the subtitle and avatar change here, so the title keeps whatever was shown before.
      case NOT_COMPLETE:
        setSubtitle(getTranslation(R.string.profile_pill_incomplete, "profile_pill_incomplete"));
        setAvatar(R.drawable.ic_thumb_up);
        break;
      case COMPLETE:
        // Shows the redeemed template with a count of zero.
        setSubtitle(0);
        setAvatar(R.drawable.ic_cheer);
        break;
    }
  }

  public final String getTranslation(int id, String fallback) {
    return VirginApplication.getComponent(getContext()).getTranslationManager().getTranslationOrResource(id, fallback);
  }
}
