package ca.dalnevan.mybenefits.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.BaseHomeActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import widgets.SpacingDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import bus.EventHandler;
import callbacks.ProfileChangeListener;
import dispatch.EventDispatcher;
import events.SyncEvent;
import imaging.ImageOptions;
import navigation.ActivityEvent;
import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import shared.AppComponent;
import app.shared.DataCache;
import text.TextFormatter;

/**
 * Profile screen showing one of three layouts (signed out, signed in with an incomplete profile,
 * signed in with a set-up profile), rebuilt on every start.
 */
public class ProfileActivity extends BaseHomeActivity {

    public static final int DEFAULT_TYPE = 0;
    public Profile profile;
    public DataCache dataStore;

    /**
     * Notified when the asynchronous Profile load started in onStart finishes.
     */
    public final ProfileChangeListener profileChangeListener = new ProfileChangeListener(this, 3);

    public EventDispatcher syncRegistrar;

    @BindView
    VirginToolbarExtended toolbar;
    @BindView
    ImageButton backButton;
    @BindView
    RelativeLayout incompleteLayout;
    @BindView
    RelativeLayout unauthLayout;
    @BindView
    LinearLayout authLayout;
    @BindView
    ImageView avatar;
    @BindView
    TextView profileName;
    @BindView
    TextView profileBenefits;
    @BindView
    TextView txtvEditFavTitle;
    @BindView
    TextView txtvMakeProfileHeader;
    @BindView
    TextView createProfileButton;
    @BindView
    TextView profileEditButton;
    @BindView
    TextView profileMyBenefitsCTA;
    @BindView
    TextView profileMyaccountCtaUnauth;
    @BindView
    RecyclerView favouritesRecyclerView;
    @BindView
    LinearLayout favouritesAddButton;
    @BindView
    TextView editProfileCTA;
    @BindView
    TextView profileUnauthTitle;

    @OnClick
    public void goBack() {
        AnalyticsTracker2.trackEvent(this, "Profile", "Profile Actions", "Back", null, dataStore);
        finish();
    }

    @OnClick
    public void goToEditProfile() {
        AnalyticsTracker2.trackEvent(this, "Profile", "Profile Actions", "Edit Profile", null, dataStore);
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    @OnClick
    public void goToFavourites() {
        AnalyticsTracker2.trackEvent(this, "Profile", "Profile Actions", "My Faves", null, dataStore);
        startActivity(new Intent(this, FavouritesActivity.class)
                .putExtra("no-flow", true));
    }

    /**
     * Signed-out users are sent to login first; everyone else goes straight to the edit screen.
     */
    @OnClick
    public void goToEditProfileFromProgress() {
        if (isSignInRequired()) {
            launchLogin(ActivityEvent.PROFILE_BUTTON);
        } else {
            goToEditProfile();
        }
    }

    @OnClick
    public void goToLogin() {
        launchLogin(ActivityEvent.WELCOME_BUTTON);
    }

    @OnClick
    public void onGetMyAccountClicked() {
        String url = contentStrings.resolve(2131952039, "menu_myaccount_url");
        if(!url.startsWith("http"))
            url = "http://" + url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public final int getContentLayoutId() {
        return 2131558461;
    }

    @Override
    public final void initContent() {
        AppComponent component = VirginApplication.getComponent(getApplicationContext());
        dataStore = component.getDataCache();
        syncRegistrar = component.getPreferences();

        // Spacing is 20 in unit 1 of applyDimension, which is dip, so it scales with screen
        // density.
        favouritesRecyclerView.addItemDecoration(new SpacingDecoration((int) TypedValue.applyDimension(1, 20, com.bumptech.glide.d_2.g(this))), DEFAULT_TYPE);
        favouritesRecyclerView.setLayoutManager(new LinearLayoutManager(DEFAULT_TYPE));

        toolbar.setActionButton(2131230865);
        toolbar.setActionButtonOnClickListener(new actions.ToolbarClickListener(this, 13));
        toolbar.getTextButton().setVisibility(View.GONE);
        toolbar.setTitle("");
    }

    /**
     * Deliberately empty: this screen reacts to no toolbar action events.
     */
    @Override
    public final void onActionSelected(ActivityEvent e) {

    }

    @Override
    public final void setBackgroundImage(int availableBenefits, String backgroundImageURL) {
        super.setBackgroundImage(availableBenefits, backgroundImageURL);
        // Replaces the "{count}" placeholder with the number passed in, for example 4 gives the
        // string with "4" in that spot.
        profileBenefits.setText(contentStrings.forKey("profile_benefits_redeemed").replace("{count}", String.valueOf(availableBenefits)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the register in onResume, so sync events only reach the activity while it is
        // in the foreground.
        syncRegistrar.unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        backButton.setContentDescription(getString(2131951687));
        syncRegistrar.register(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The asynchronous load only delivers later; the layout below uses whatever Profile is
        // cached right now.
        dataStore.loadAsync(Profile.class, profileChangeListener);

        int serviceState = NetworkService.serviceState;
        Auth auth = (Auth) VirginApplication.getComponent(this).getDataCache().getCached(Auth.class);
        // A profile fetch is only requested when a cached Auth exists and reports ready.
        if (auth != null && auth.isReady()) {
            startService(new Intent(this, NetworkService.class)
                    .putExtra("task-type", "GET_PROFILE"));
        }

        refreshData();

        com.bumptech.glide.c_2.s(this, profileName, 2, null);
        com.bumptech.glide.c_2.s(this, createProfileButton, 3, null);
        com.bumptech.glide.c_2.s(this, profileEditButton, 3, null);
        com.bumptech.glide.c_2.s(this, profileMyBenefitsCTA, 3, null);
        com.bumptech.glide.c_2.s(this, profileMyaccountCtaUnauth, 3, null);
        com.bumptech.glide.c_2.s(this, favouritesAddButton, 3, getString(2131952412));
        com.bumptech.glide.c_2.s(this, profileUnauthTitle, 2, null);
        com.bumptech.glide.c_2.s(this, txtvEditFavTitle, 2, getString(2131952440));
        com.bumptech.glide.c_2.s(this, txtvMakeProfileHeader, 2, getString(2131952423));
        com.bumptech.glide.c_2.s(this, avatar, 9, getString(2131952635));

        // Auth and Profile are read again from the cache so the visibility rules below use the
        // current state.
        Auth auth2 = (Auth) dataStore.getCached(Auth.class);
        profile = (Profile) dataStore.getCached(Profile.class);
        boolean signedIn = auth2 != null && auth2.hasSignInToken();
        boolean profileSetup = profile != null && profile.isProfileSetup();

        // Signed in with no set-up profile shows only the incomplete layout; signed out shows
        // unauthLayout, and authLayout too if a set-up profile is cached.
        unauthLayout.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        authLayout.setVisibility(profileSetup ? View.VISIBLE : View.GONE);
        incompleteLayout.setVisibility(signedIn && !profileSetup ? View.VISIBLE : View.GONE);

        if (profileSetup) {
            editProfileCTA.setText(TextFormatter.format(contentStrings.resolve(2131952391, "profile_create_account_cta")));
            com.bumptech.glide.c_2.s(this, editProfileCTA, 3, contentStrings.resolve(2131952391, "profile_create_account_cta"));
            int availableBenefits = profile.redemptionCount;
            profileBenefits.setText(contentStrings.forKey("profile_benefits_redeemed").replace("{count}", String.valueOf(availableBenefits)));
            profileName.setText(TextUtils.concat(profile.firstName, " ", profile.lastName).toString());

            // The avatar is read from the app's private files directory; when no file exists the
            // default drawable is used.
            String imageFileName = EditProfileActivity.getProfileImagePath(profile);
            File img = new File(this.getFilesDir(), imageFileName);

            if (img.exists()) {
                avatar.setContentDescription(getString(2131952385));
                Bitmap myBitmap = BitmapFactory.decodeFile(img.getAbsolutePath());
                com.bumptech.glide.b_2.c(this)
                        .g(this)
                        .j(myBitmap)
                        .b(ImageOptions.create())
                        .B(avatar);
            } else {
                avatar.setImageResource(2131231357);
            }
            // This overrides the content description set above, so both branches end with the same
            // description.
            avatar.setContentDescription(getString(2131951800));

            if (!profile.hasCategoryPreferences()) {
                favouritesRecyclerView.setVisibility(View.GONE);
                favouritesAddButton.setVisibility(View.VISIBLE);

            } else {
                favouritesRecyclerView.setVisibility(View.VISIBLE);
                favouritesAddButton.setVisibility(View.GONE);


                // A header key is appended as an extra list entry, so the adapter always gets one
                // more item than there are selected preferences.
                ArrayList<String> selectedPrefs = profile.getSelectedCategoryPreferences();
                selectedPrefs.add("profile_favourites_edit_header");
                // The adapter is created once and reused afterwards; it is only refreshed when its
                // list is empty or differs element by element in order.
                if (favouritesRecyclerView.getAdapter() == null) {
                    FavouritesAdapter adapter = new FavouritesAdapter();

                    adapter.favourites = selectedPrefs;
                    adapter.listener = this;
                    adapter.context = this;

                    favouritesRecyclerView.setAdapter(adapter);
                } else {
                    FavouritesAdapter f = (FavouritesAdapter) favouritesRecyclerView.getAdapter();

                    if (f.favourites.size() == 0 || !Arrays.equals(f.favourites.toArray(), selectedPrefs.toArray())) {
                        f.favourites = selectedPrefs;
                        f.listener = this;
                        f.notifyDataSetChanged();
                    }
                }
            }

        } else {

            editProfileCTA.setText(TextFormatter.format(contentStrings.resolve(2131952425, "profile_make_account_cta")));
            com.bumptech.glide.c_2.s(this, editProfileCTA, 3, contentStrings.resolve(2131952425, "profile_make_account_cta"));

        }

        // Signed-in and profile state are recomputed here to choose the analytics page name:
        // create, complete or incomplete profile.
        Auth auth3 = (Auth) dataStore.getCached(Auth.class);
        boolean signedIn2 = auth3 != null && auth3.hasSignInToken();
        boolean profileSetup2 = profile != null && profile.isProfileSetup();
        if (!signedIn2) {
            AnalyticsTracker.trackPage("my profile", "create profile");
        } else if (profileSetup2) {
            AnalyticsTracker.trackPage("my profile");
        } else {
            AnalyticsTracker.trackPage("my profile", "incomplete profile");
        }
    }

    /**
     * Each finished sync redraws the screen through refreshData.
     */
    @EventHandler
    public void onSyncComplete(SyncEvent e) {
        refreshData();
    }
}
