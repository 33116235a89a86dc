/*
 * Drives each post-sign-in onboarding screen under Robolectric against a local TestBackend, and
 * checks which activity each step starts next and what it leaves in the DataCache. Each test first
 * seeds the cache through signIn. It then either lets DeepLinkLaunchActivity choose the screen
 * from a stored Onboarding state, or builds the screen directly. Work that goes through
 * NetworkService or the backend finishes later, so tests poll with TestBackend.await until the
 * cache, a WebView or a started intent shows the result.
 */
package ca.dalnevan.mybenefits.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import app.shared.DataCache;

import ca.dalnevan.mybenefits.DeepLinkLaunchActivity;
import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.CacheStatus;
import ca.dalnevan.mybenefits.models.FavouriteType;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.models.Rating;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.onboarding.MarketingConsentActivity;
import ca.dalnevan.mybenefits.onboarding.NotificationsActivity;
import ca.dalnevan.mybenefits.onboarding.OnboardingFavouritesActivity;
import ca.dalnevan.mybenefits.onboarding.OnboardingFormActivity;
import ca.dalnevan.mybenefits.personalization.PersonalizationActivity;
import ca.dalnevan.mybenefits.personalization.PersonalizationButton;
import ca.dalnevan.mybenefits.settings.TncActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The onboarding steps after sign-in, each started as the launcher (stored Onboarding state) or the
 * previous step (OnboardingNavigator) starts it: create profile, interests, terms, marketing
 * consent, notifications and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The Robolectric application; the cache is resolved from it, and services are started against
     * it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Created fresh in setUp and stopped in tearDown; decision() reads its server port to query
     * the backend directly.
     */
    private TestBackend backend;
    private DataCache cache;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // Taken from the application component, so the assertions read whatever state the screens
        // under test leave in it.
        cache = VirginApplication.getComponent(context).getDataCache();
    }

    @After
    public void tearDown() {
        // Drains tasks still queued on the main looper before the backend stops, so work posted by
        // the last screen runs while the server is still up.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Signed in as the data's member; with a profile of the given categories, or none. */
    private Profile signIn(boolean hasProfile, String... categories) {
        // The profile id is 101 only when a profile exists, otherwise 0; decision() later queries
        // the backend by this same phone number.
        cache.save(new Auth().setProfileId(hasProfile ? 101 : 0).setMdn("4165550100").setToken("TK4165550100A")
                .setHasProfile(hasProfile).setAccountType(AccountType.POSTPAID));
        // Without a profile nothing more is cached and null is returned, leaving the profile for
        // the form under test to create.
        if (!hasProfile) {
            return null;
        }
        Profile profile = new Profile();
        profile.id = 101;
        profile.firstName = "Alex";
        profile.lastName = "Martin";
        profile.email = "alex.martin@example.com";
        // Each name must match a FavouriteType constant exactly, or valueOf throws
        // IllegalArgumentException; for example "FOOD" stores FOOD rated ON, while no names leave
        // the preference map as Profile builds it.
        for (String category : categories) {
            profile.categoryPreference.put(FavouriteType.valueOf(category), Rating.ON);
        }
        cache.save(profile);
        return profile;
    }

    /** The screen the launcher opens for the stored onboarding state. */
    private Intent launch(Onboarding.State state) {
        // Stored before the launcher is built, because the launcher picks its target while setup()
        // runs.
        cache.save(new Onboarding(state));
        Activity launcher = Robolectric.buildActivity(DeepLinkLaunchActivity.class,
                new Intent(context, DeepLinkLaunchActivity.class)).setup().get();
        // Removes the intent from the shadow's queue; it is null if the launcher started nothing.
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static Intent awaitNext(Activity activity) throws Exception {
        // Polls with peek, which leaves the intent queued, and takes it only once it exists; this
        // is used where the next screen follows an asynchronous backend call.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Sets text on the EditText inside the TextInputLayout with that id, so watchers on the field
     * run as they do for typed input.
     */
    private static void type(Activity activity, int layoutId, String text) {
        ((TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    }

    @Test
    public void createProfileSendsTheFormAndGoesToInterests() throws Exception {
        signIn(false);
        // The sync after sign-in has stored the cache status, which the profile creation marks stale.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CACHE_STATUS"));
        // Blocks until the status is cached, so the later profile creation has a stored status to
        // work on.
        TestBackend.await(() -> cache.getCached(CacheStatus.class) != null);

        Intent intent = launch(Onboarding.State.USER_SETUP);
        assertEquals(OnboardingFormActivity.class.getName(), intent.getComponent().getClassName());
        OnboardingFormActivity form = Robolectric.buildActivity(OnboardingFormActivity.class, intent).setup().get();
        type(form, R.id.first_name_input, "Robin");
        type(form, R.id.last_name_input, "Lee");
        // An address with no domain, such as "robin.lee", must set an error on the field and keep
        // submit disabled.
        type(form, R.id.email_input, "robin.lee");
        assertNotNull(((TextInputLayout) form.findViewById(R.id.email_input)).getError());
        assertFalse(form.findViewById(R.id.submit_button).isEnabled());

        type(form, R.id.email_input, "robin.lee@example.com");
        assertTrue(form.findViewById(R.id.submit_button).isEnabled());
        form.findViewById(R.id.submit_button).performClick();
        // Submission waits on the backend, so the next screen is awaited rather than read at once.
        Intent next = awaitNext(form);
        assertEquals(PersonalizationActivity.class.getName(), next.getComponent().getClassName());
        // signIn(false) cached no profile, so a cached first name of "Robin" can only come from
        // the submitted form.
        assertEquals("Robin", ((Profile) cache.getCached(Profile.class)).firstName);
        assertTrue(((Auth) cache.getCached(Auth.class)).hasProfile());
    }

    @Test
    public void interestsAreSavedAndTermsFollow() throws Exception {
        signIn(true);
        // Picasso's provider is set up before the screen is built so that Picasso has an
        // application context when the screen uses it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        PersonalizationActivity screen = Robolectric.buildActivity(PersonalizationActivity.class,
                new Intent(context, PersonalizationActivity.class)).setup().get();
        // Runs work the screen posted during setup before the first click, and again before the
        // next button is read.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.love_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.next_button).performClick();

        // No await is needed here: the next button starts TncActivity before performClick returns.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TncActivity.class.getName(), next.getComponent().getClassName());
        Profile saved = (Profile) cache.getCached(Profile.class);
        // The love rating is checked against the first entry of the screen's own favouriteTypes
        // list, the category being rated when the button was clicked.
        assertEquals(Rating.LOVE, saved.categoryPreference.get(screen.favouriteTypes.get(0)));
        assertEquals(Onboarding.State.TNC, ((Onboarding) cache.getCached(Onboarding.class)).getCurrent());

        // The filled button empties from full: its fill starts at the top of the fill.
        PersonalizationButton love = screen.findViewById(R.id.love_button);
        love.performClick();
        // No looper idle runs after the second click, so a clip top above iconBottom shows the
        // fill still partly drawn right after the click.
        assertTrue(love.findViewById(R.id.button_fill).getClipBounds().top < love.iconBottom);
    }

    @Test
    public void acceptingTheTermsStoresThemAndGoesOn() throws Exception {
        signIn(true);
        // Fetches and caches the system config before the terms screen is launched, and waits
        // until the response is stored.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        TestBackend.await(() -> cache.getCached(GetSystemConfigResponse.class) != null);

        Intent intent = launch(Onboarding.State.TNC);
        assertEquals(TncActivity.class.getName(), intent.getComponent().getClassName());
        TncActivity tnc = Robolectric.buildActivity(TncActivity.class, intent).setup().get();
        WebView page = tnc.findViewById(R.id.tncWebView);
        // The page loads asynchronously, so agreeing is only tried after the WebView reports some
        // loaded URL.
        TestBackend.await(() -> shadowOf(page).getLastLoadedUrl() != null);

        tnc.findViewById(R.id.agreeButton).performClick();
        // The terms flag is set on the cached profile, and MarketingConsentActivity is started,
        // without waiting on the backend.
        assertTrue(((Profile) cache.getCached(Profile.class)).tnc);
        Intent next = shadowOf(tnc).getNextStartedActivity();
        assertEquals(MarketingConsentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void marketingConsentShowsTheTemplateAndSendsTheDecision() throws Exception {
        signIn(true);
        MarketingConsentActivity consent = Robolectric.buildActivity(MarketingConsentActivity.class,
                new Intent(context, MarketingConsentActivity.class)).setup().get();
        WebView page = consent.findViewById(R.id.marketing_consent_web_view);
        // The template arrives through loadDataWithBaseURL once fetched, so the test waits for the
        // first such load.
        TestBackend.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Relevant ads"));
        TextView language = consent.findViewById(R.id.textview_optin_language);
        // The label names the language the toggle switches to: the English text shows under "fr",
        // and after a click the French text shows under "en".
        assertEquals("fr", language.getText().toString());
        language.performClick();
        TestBackend.await(() -> "en".contentEquals(language.getText()));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Recevez des offres"));

        consent.findViewById(R.id.accept_button).performClick();
        Intent next = awaitNext(consent);
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());
        // The accept is checked on the backend's side, through a direct request, not through the
        // app's cache.
        assertTrue(decision().contains("OPTED_IN"));
    }

    /** The opt-in decision the backend holds for the member. */
    private String decision() throws Exception {
        // Queries the local backend directly, by the same phone number that signIn stores.
        HttpURLConnection get = (HttpURLConnection) new URL("http://localhost:" + backend.server.port()
                + "/relevantAdsOptIn/api/decision?mdn=4165550100").openConnection();
        // Sends a fixed bearer value, not the member's token.
        get.setRequestProperty("Authorization", "Bearer local");
        // try-with-resources closes the stream; a non-2xx reply makes getInputStream throw
        // IOException, which fails the test.
        try (InputStream in = get.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void notificationsOptInCompletesOnboarding() throws Exception {
        // With FOOD already rated, finishing this step leads to home, where the next test with no
        // categories is sent to the favourites picker.
        signIn(true, "FOOD");
        Intent intent = launch(Onboarding.State.NOTIFICATIONS);
        assertEquals(NotificationsActivity.class.getName(), intent.getComponent().getClassName());
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
        // Granted after the screen is built but before the click, so the opt-in path is the one
        // taken.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        screen.findViewById(R.id.next_button).performClick();

        Intent next = awaitNext(screen);
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
        // Reaching home from this step also marks onboarding COMPLETE and stores the push opt-in
        // on the profile.
        assertEquals(Onboarding.State.COMPLETE, ((Onboarding) cache.getCached(Onboarding.class)).getCurrent());
        assertTrue(((Profile) cache.getCached(Profile.class)).pushNew);
    }

    @Test
    public void withoutFavouritesTheFavouritesStepFinishesOnboarding() throws Exception {
        // With no categories, skipping notifications leads to the favourites step instead of home.
        signIn(true);
        Intent intent = launch(Onboarding.State.NOTIFICATIONS);
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, intent).setup().get();
        screen.findViewById(R.id.skip_button).performClick();
        Intent favourites = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnboardingFavouritesActivity.class.getName(), favourites.getComponent().getClassName());

        OnboardingFavouritesActivity picker = Robolectric.buildActivity(OnboardingFavouritesActivity.class, favourites).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Runs queued work first, then picks the food tile, so the profile ends up with at least
        // one category preference.
        picker.findViewById(R.id.lnrl_food).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.next_button).performClick();

        Intent next = awaitNext(picker);
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(((Profile) cache.getCached(Profile.class)).hasCategoryPreferences());
    }
}
