/*
 * Home-screen header pill that shows the user's avatar and greeting, a notification bell with a
 * new-items badge, and a location filter icon. updateProfile is the main entry point: it reads the
 * shared notification flag, then picks the signed-in, incomplete or signed-out look from the
 * profile, loading a saved photo from app storage when one exists. The three click handlers open
 * the profile screen, the contest notification screen and the filters screen; the last two first
 * log an analytics event with the current user id.
 */
package ca.dalnevan.mybenefits.views.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import api.request.RequestUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.Translation;
import ca.dalnevan.mybenefits.profile.EditProfileActivity;
import ca.dalnevan.mybenefits.profile.ProfileActivity;
import ca.dalnevan.mybenefits.regionalisation.FiltersActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import com.bumptech.glide.request.RequestOptions;

import util.AnalyticsBundles;

import profilepill.ProfilePillState;

import util.StringUtils;

public class ProfilePillViewModernised extends LinearLayout {
    @BindView(R.id.profile_pill_image)
    ImageView avatar;
    @BindView(R.id.profile_pill_title)
    TextView title;
    @BindView(R.id.notification_imageview)
    ImageView notificationImageView;
    @BindView(R.id.homeFragment_filterIcon_imageView)
    ImageView locationFilterImageView;
    @BindView(R.id.notification_count_linear_layout)
    CardView notificationCountLayout;
    @BindView(R.id.notification_count_textview)
    TextView notificationCountTV;
    @BindView(R.id.notification_layout)
    RelativeLayout notificationLayout;

    public ProfilePillViewModernised(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_profile_pill_modernised, this);
        ButterKnife.bind(this, this);

        // Starts in the signed-out look until updateProfile is called with a profile.
        setState(ProfilePillState.NOT_LOGGED_IN);
        c_2.s(title.getContext(), title, 2, null);
        c_2.s(title.getContext(), avatar, 3, "profile");
    }

    public void setAvatar(int resId) {
        avatar.setImageResource(resId);
    }

    private void setTitle(String title) {
        this.title.setText(title);
    }

    private void setState(ProfilePillState state) {
        // NOT_COMPLETE matches no case, so it changes nothing; updateProfile sets that title
        // itself.
        switch (state) {
            case NOT_LOGGED_IN:
                setTitle(VirginApplication.getComponent(getContext()).getTranslationManager().getTranslationOrResource(R.string.profile_pill_no_name, "profile_pill_no_name"));
                setAvatar(R.drawable.ic_profile_modernised);
                break;
            case COMPLETE:
                setAvatar(R.drawable.ic_profile_modernised);
                break;
        }
    }

    @OnClick(R.id.profile_pill_image)
    public void onProfilePillClick() {
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Notification state comes from the static HomeFragment.hasNewNotifications, read at call
     * time; an empty or null flag leaves the indicator as it was.
     */
    public final void updateProfile(Profile profile, boolean isNotificationEnabled) {
        // Looks up the count text again by id, replacing the bound reference with whatever child
        // now carries that id.
        notificationCountTV = findViewById(R.id.notification_count_textview);
        // The flag is compared case-insensitively, so "Y" or "y" shows the badge with no count
        // text, and any other non-empty value hides it.
        if (StringUtils.isNotEmpty(HomeFragment.hasNewNotifications)) {
            if (HomeFragment.hasNewNotifications.equalsIgnoreCase("Y")) {
                showNotificationIndicator(true);
                notificationCountTV.setText("");
            } else {
                showNotificationIndicator(false);
            }
        }
        // The signed-in branches need both a profile and the enabled flag; otherwise the pill
        // falls back to signed-out.
        if (isNotificationEnabled && profile != null) {
            if (profile.isProfileSetup()) {
                try {
                    setState(ProfilePillState.COMPLETE);
                    // Runs after setState so the greeting replaces the signed-out title; for
                    // example, a welcome string of Welcome and a first name of Jo give "Welcome
                    // Jo!".
                    setTitle(getContext().getString(R.string.profile_pill_welcome) + " " + (profile.firstName) + "!");
                    File dir = getContext().getFilesDir();
                    int defaultSelection = EditProfileActivity.defaultSelection;
                    // The image path is built from the profile id, e.g. id 42 gives
                    // VirginPlus/Images/profile_image_42.jpeg under the app files dir, where
                    // EditProfileActivity saves the photo.
                    String storageFullDir = EditProfileActivity.getProfileImagePath(profile);
                    File definFile = new File(dir, storageFullDir);
                    // The whole file is decoded into a bitmap before it is handed to Glide, and
                    // the circle crop trims it to the round avatar shape; without the file the
                    // default profile icon is set.
                    if (definFile.exists()) {
                        Bitmap profileImgBitmap = BitmapFactory.decodeFile(definFile.getAbsolutePath());
                        Glide.with(this)
                                .load(profileImgBitmap)
                                .apply(RequestOptions.circleCropTransform())
                                .into(avatar);
                    } else {
                        avatar.setImageResource(R.drawable.ic_profile_modernised);
                    }
                } catch (Exception e) {
                    // Keeps the default avatar when the saved image can't be loaded
                }

            } else {
                // Changes nothing visible by itself; the title changes only when a first name
                // exists, which fills the completing string's format argument.
                setState(ProfilePillState.NOT_COMPLETE);
                if (profile.isFirstNameAvailable()) {
                    setTitle(getContext().getString(R.string.profile_pill_completing, profile.firstName));
                }
            }
        } else {
            setState(ProfilePillState.NOT_LOGGED_IN);
            // This runs after the flag check above, so a signed-out pill hides the whole bell even
            // if the flag just made it visible.
            notificationLayout.setVisibility(View.GONE);
        }
    }

    //Shows notification indicator on profile pill.
    public final void showNotificationIndicator(boolean show) {
        // Always makes the bell container visible first; only the count card toggles with show.
        notificationLayout.setVisibility(View.VISIBLE);
        if (show) {
            notificationCountLayout.setVisibility(View.VISIBLE);
            c_2.s(getContext(), notificationLayout, 3, "Notifications, new items.");
        } else {
            notificationCountLayout.setVisibility(View.GONE);
            c_2.s(getContext(), notificationLayout, 3, "Notifications");
        }
    }

    @OnClick(R.id.notification_layout)
    public void notificationIconClick() {
        // Sets the analytics user id before each log so the event is tied to the current user.
        Bundle bundle = AnalyticsBundles.bundleOf("ClickedOn", "Notification");
        FirebaseAnalytics.getInstance(getContext()).setUserId(RequestUtils.getUserId(getContext()));
        FirebaseAnalytics.getInstance(getContext()).logEvent("and_notification_icon_click", bundle);
        Intent intent = new Intent(getContext(), ContestNotificationActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.homeFragment_filterIcon_imageView)
    public void onLocationFilterImageViewClick() {
        // Send ClickedOn analytics
        Bundle bundle = AnalyticsBundles.bundleOf("ClickedOn", "HomeLocationFilterIcon");
        FirebaseAnalytics.getInstance(getContext()).setUserId(RequestUtils.getUserId(getContext()));
        FirebaseAnalytics.getInstance(getContext()).logEvent("and_regionalisation_home_filter_button", bundle);

        Context mActivity = getContext();
        // Saves the current language under the key app-language, in a private preferences file of
        // the same name, before opening FiltersActivity; apply writes asynchronously, so the value
        // is in memory at once but reaches disk later.
        String language = Translation.getLanguage();
        String spName = "app-language";
        SharedPreferences.Editor editor =
                mActivity.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putString(spName, language);
        editor.apply();

        Intent intent = new Intent(getContext(), FiltersActivity.class);

        getContext().startActivity(intent);
    }

}
