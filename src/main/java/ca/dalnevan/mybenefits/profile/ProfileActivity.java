/*
 * Shows the user's profile screen, choosing its panels from the cached Auth and Profile.
 * initContent takes the data cache and event bus from the app component, and the later lifecycle
 * methods use them. onStart starts an async profile load, asks NetworkService for a fresh profile
 * when auth is ready, and then fills names, avatar, counts and favourites. The activity is
 * registered on the bus between onResume and onPause, so onSyncComplete can refresh it. The click
 * handlers log an analytics event and then open the edit, favourites, login or account screens.
 */
package ca.dalnevan.mybenefits.profile;

import ca.dalnevan.mybenefits.R;
import com.bumptech.glide.Glide;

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

import app.profile.ui.SpacingDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import com.squareup.otto.Subscribe;
import callbacks.ProfileChangeListener;
import app.events.EventBus;
import events.SyncEvent;
import com.bumptech.glide.request.RequestOptions;
import navigation.ActivityEvent;
import app.shared.AnalyticsTracker;
import app.shared.AnalyticsTracker2;
import app.shared.AppComponent;
import app.shared.DataCache;
import util.StringUtils;

public class ProfileActivity extends BaseHomeActivity {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Read from the cache in each onStart; null before that, or when no profile is cached.
     */
    public Profile profile;
    public DataCache dataStore;

    /**
     * Created once with this activity and reused for every loadAsync call that onStart makes.
     */
    public final ProfileChangeListener profileChangeListener = new ProfileChangeListener(this, 3);

    /**
     * The bus that onResume registers this activity on and onPause unregisters it from, so
     * onSyncComplete fires only while the activity is resumed.
     */
    public EventBus syncRegistrar;

    @BindView(R.id.toolbar_layout)
    VirginToolbarExtended toolbar;
    @BindView(R.id.back_button)
    ImageButton backButton;
    @BindView(R.id.content_layout_not_completed)
    RelativeLayout incompleteLayout;
    @BindView(R.id.unauth_content_layout)
    RelativeLayout unauthLayout;
    @BindView(R.id.content_layout)
    LinearLayout authLayout;
    @BindView(R.id.top_layout_profile_image)
    ImageView avatar;
    @BindView(R.id.top_layout_profile_title)
    TextView profileName;
    @BindView(R.id.top_layout_profile_benefit)
    TextView profileBenefits;
    @BindView(R.id.txtv_edit_fav_title)
    TextView txtvEditFavTitle;
    @BindView(R.id.txtv_make_profile_header)
    TextView txtvMakeProfileHeader;
    @BindView(R.id.bottom_profile_unauth_create_btn)
    TextView createProfileButton;
    @BindView(R.id.content_my_profile_cta)
    TextView profileEditButton;
    @BindView(R.id.top_layout_profile_details_my_benefits_get_cta)
    TextView profileMyBenefitsCTA;
    @BindView(R.id.top_layout_profile_details_my_accounts_get_cta)
    TextView profileMyaccountCtaUnauth;
    @BindView(R.id.content_favourites_favs)
    RecyclerView favouritesRecyclerView;
    @BindView(R.id.content_favourites_add_btn)
    LinearLayout favouritesAddButton;
    @BindView(R.id.bottom_profile_edit_btn)
    TextView editProfileCTA;
    @BindView(R.id.top_layout_profile_unauth)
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

    @OnClick
    public void goToEditProfileFromProgress() {
        // Signed-out users are sent to login with the profile-button event instead of going to the
        // editor.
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
        String url = contentStrings.getTranslationOrResource(2131952039, "menu_myaccount_url");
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
        // dataStore and syncRegistrar are assigned only here, and the lifecycle methods below use
        // them without null checks.
        AppComponent component = VirginApplication.getComponent(getApplicationContext());
        dataStore = component.getDataCache();
        syncRegistrar = component.getPreferences();

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the spacing is 20 dp converted to pixels; the
        // decoration is inserted at index 0, and the same 0 makes the layout manager
        // LinearLayoutManager.HORIZONTAL.
        favouritesRecyclerView.addItemDecoration(new SpacingDecoration((int) TypedValue.applyDimension(1, 20, com.bumptech.glide.d_2.g(this))), DEFAULT_TYPE);
        favouritesRecyclerView.setLayoutManager(new LinearLayoutManager(this, DEFAULT_TYPE, false));

        toolbar.setActionButton(2131230865);
        toolbar.setActionButtonOnClickListener(new listeners.ToolbarClickListener(this, 13));
        toolbar.getTextButton().setVisibility(View.GONE);
        toolbar.setTitle("");
    }

    @Override
    public final void onActionSelected(ActivityEvent e) {

    }

    @Override
    public final void setBackgroundImage(int availableBenefits, String backgroundImageURL) {
        super.setBackgroundImage(availableBenefits, backgroundImageURL);
        // The translated template has its {count} token replaced; for example, a count of 4 turns
        // "{count} redeemed" into "4 redeemed".
        profileBenefits.setText(contentStrings.getTranslation("profile_benefits_redeemed").replace("{count}", String.valueOf(availableBenefits)));
    }

    @Override
    public final void onPause() {
        super.onPause();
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
        // The load runs asynchronously, while the rest of onStart reads whatever is already
        // cached, so the screen can show older data until a later refresh.
        dataStore.loadAsync(Profile.class, profileChangeListener);

        int serviceState = NetworkService.serviceState;
        Auth auth = (Auth) VirginApplication.getComponent(this).getDataCache().getCached(Auth.class);
        // A profile fetch is started only when the cached Auth exists and reports that it is
        // ready.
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

        Auth auth2 = (Auth) dataStore.getCached(Auth.class);
        // A missing cache entry counts as signed out or as a profile that is not set up.
        profile = (Profile) dataStore.getCached(Profile.class);
        boolean signedIn = auth2 != null && auth2.hasSignInToken();
        boolean profileSetup = profile != null && profile.isProfileSetup();

        // unauthLayout depends only on the token and authLayout only on set-up, while the
        // incomplete panel needs a token without set-up; for example, a signed-in user with no
        // set-up sees only the incomplete panel.
        unauthLayout.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        authLayout.setVisibility(profileSetup ? View.VISIBLE : View.GONE);
        incompleteLayout.setVisibility(signedIn && !profileSetup ? View.VISIBLE : View.GONE);

        if (profileSetup) {
            editProfileCTA.setText(StringUtils.toDisplayText(contentStrings.getTranslationOrResource(2131952391, "profile_create_account_cta")));
            com.bumptech.glide.c_2.s(this, editProfileCTA, 3, contentStrings.getTranslationOrResource(2131952391, "profile_create_account_cta"));
            int availableBenefits = profile.redemptionCount;
            profileBenefits.setText(contentStrings.getTranslation("profile_benefits_redeemed").replace("{count}", String.valueOf(availableBenefits)));
            // Joins the first and last name with a single space; for example, "Ana" and "Li" give
            // "Ana Li".
            profileName.setText(TextUtils.concat(profile.firstName, " ", profile.lastName).toString());

            // The avatar file lives in the app's private files directory under a name derived from
            // the profile; if no such file exists, a bundled drawable is shown instead.
            String imageFileName = EditProfileActivity.getProfileImagePath(profile);
            File img = new File(this.getFilesDir(), imageFileName);

            if (img.exists()) {
                avatar.setContentDescription(getString(2131952385));
                // The file is decoded to a Bitmap first, and Glide then loads that bitmap into the
                // avatar.
                Bitmap myBitmap = BitmapFactory.decodeFile(img.getAbsolutePath());
                Glide.with(this)
                        .load(myBitmap)
                        .apply(new RequestOptions())
                        .into(avatar);
            } else {
                avatar.setImageResource(2131231357);
            }
            avatar.setContentDescription(getString(2131951800));

            if (!profile.hasCategoryPreferences()) {
                favouritesRecyclerView.setVisibility(View.GONE);
                favouritesAddButton.setVisibility(View.VISIBLE);

            } else {
                favouritesRecyclerView.setVisibility(View.VISIBLE);
                favouritesAddButton.setVisibility(View.GONE);


                // The header key is appended after the selected categories, so the list always
                // ends with that entry, and the comparison below includes it.
                ArrayList<String> selectedPrefs = profile.getSelectedCategoryPreferences();
                selectedPrefs.add("profile_favourites_edit_header");
                // The adapter is created on the first pass only; later passes reuse it and notify
                // only when its list is empty or differs element by element in order, so an
                // unchanged list is not redrawn on every onStart.
                if (favouritesRecyclerView.getAdapter() == null) {
                    FavouritesAdapter adapter = new FavouritesAdapter();

                    adapter.favourites = selectedPrefs;
                    adapter.activity = this;
                    adapter.appContext = this;

                    favouritesRecyclerView.setAdapter(adapter);
                } else {
                    FavouritesAdapter f = (FavouritesAdapter) favouritesRecyclerView.getAdapter();

                    if (f.favourites.size() == 0 || !Arrays.equals(f.favourites.toArray(), selectedPrefs.toArray())) {
                        f.favourites = selectedPrefs;
                        f.activity = this;
                        f.notifyDataSetChanged();
                    }
                }
            }

        } else {

            // Without a set-up profile, the bottom button shows the profile_make_account_cta text
            // instead of the create-account text.
            editProfileCTA.setText(StringUtils.toDisplayText(contentStrings.getTranslationOrResource(2131952425, "profile_make_account_cta")));
            com.bumptech.glide.c_2.s(this, editProfileCTA, 3, contentStrings.getTranslationOrResource(2131952425, "profile_make_account_cta"));

        }

        Auth auth3 = (Auth) dataStore.getCached(Auth.class);
        boolean signedIn2 = auth3 != null && auth3.hasSignInToken();
        boolean profileSetup2 = profile != null && profile.isProfileSetup();
        // Each page view gets one of three labels, matching the signed-out, complete or incomplete
        // state just shown.
        if (!signedIn2) {
            AnalyticsTracker.trackPageView("my profile", "create profile");
        } else if (profileSetup2) {
            AnalyticsTracker.trackPageView("my profile");
        } else {
            AnalyticsTracker.trackPageView("my profile", "incomplete profile");
        }
    }

    @Subscribe
    public void onSyncComplete(SyncEvent e) {
        refreshData();
    }
}
