package ca.dalnevan.mybenefits.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.benefits.ui.OfferAdapter;
import app.shared.DataCache;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.onboarding.OnboardingFormActivity;
import ca.dalnevan.mybenefits.personalization.PersonalizationActivity;
import ca.dalnevan.mybenefits.promo.PromoCodeActivity;
import ca.dalnevan.mybenefits.settings.HelpAndFeedbackActivity;
import ca.dalnevan.mybenefits.settings.SettingsFragment;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.PicassoProvider;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The session a member's own sign-in leaves (PIN or one-time code, from the launcher): Home greets
 * the member, My Benefits lists the benefits, a redeem goes through, and the sync after sign-in ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInSessionTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final DataCache cache = VirginApplication.getComponent(context).getDataCache();
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        Robolectric.setupContentProvider(PicassoProvider.class); // as the system creates Picasso's provider at start
    }

    @After
    public void tearDown() {
        // Runs work still queued on the main thread before the backend stops.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void pinSignInGreetsTheMemberListsTheBenefitsAndRedeems() throws Exception {
        // false signs in by PIN.
        greetsListsAndRedeems(MemberSignIn.signIn(false));
    }

    @Test
    public void codeSignInGreetsTheMemberListsTheBenefitsAndRedeems() throws Exception {
        // true signs in by one-time code.
        greetsListsAndRedeems(MemberSignIn.signIn(true));
    }

    @Test
    public void afterSignInTheSyncEndsSoSearchAndPushSwitchesWork() throws Exception {
        HomeTabActivity tabs = home(MemberSignIn.signIn(true));
        // Search and the switches run only after the home fetches stop, as the test name requires.
        awaitSyncEnd();

        // The adapter is captured once, so the await checks the same list the search filters.
        OfferAdapter active = benefits(tabs).offerCollections.sorterActive;
        TextView search = tabs.findViewById(2131362517);
        search.setText("coffee");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> active.getItemCount() == 0); // no benefit of that kind

        ((BottomNavigationView) tabs.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_settings);
        // The switches are tapped only once the fragment holds the profile, so they start from the
        // stored state, with both on.
        TestBackend.await(() -> shown(tabs) instanceof SettingsFragment && ((SettingsFragment) shown(tabs)).profile != null);
        View settings = shown(tabs).getView();
        // Showing the member's switches asks for nothing: only the member's taps do.
        assertNull(shadowOf(tabs).getLastRequestedPermission());
        // Granted only after the check above, so that check runs with the permission still
        // missing.
        shadowOf(context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // Both pushes are on in the member's profile; the member turns both off.
        settings.findViewById(R.id.push_new_offers_switch).findViewById(2131362848).performClick();
        settings.findViewById(R.id.push_nearby_offers_switch).findViewById(2131362848).performClick();
        // Reads the backend's copy rather than the cache, so this passes only once both changes
        // reached the server. The flags are stored as the strings "0".
        TestBackend.await(() -> storedProfile().contains("\"pushnew\":\"0\"") && storedProfile().contains("\"pushnearby\":\"0\""));
    }

    @Test
    public void memberWithoutAProfileSignsInByCodeAndCreatesOne() throws Exception {
        home(MemberSignIn.signIn(true));
        awaitSyncEnd(); // else its calls, answered "session expired" once the account is gone, sign the next session out
        // The member deletes the account (Help and feedback), which signs out.
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class,
                new Intent(context, HelpAndFeedbackActivity.class)).setup().get();
        help.findViewById(R.id.deleteMyAccount).findViewById(R.id.help_feedback_view).performClick();
        // Lets the confirmation dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        // The cached Auth clearing is what marks the sign-out.
        TestBackend.await(() -> cache.getCached(Auth.class) == null);
        assertEquals(WelcomeActivity.class.getName(), TestBackend.lastStartedActivity().getComponent().getClassName());

        // The same code sign-in, now for a member whose account was deleted above, leads to the
        // profile form instead of Home.
        Intent form = MemberSignIn.signIn(true);
        assertEquals(OnboardingFormActivity.class.getName(), form.getComponent().getClassName());
        OnboardingFormActivity screen = Robolectric.buildActivity(OnboardingFormActivity.class, form).setup().get();
        ((TextInputLayout) screen.findViewById(R.id.first_name_input)).getEditText().setText("Émile");
        ((TextInputLayout) screen.findViewById(R.id.last_name_input)).getEditText().setText("Gagnon");
        ((TextInputLayout) screen.findViewById(R.id.email_input)).getEditText().setText("emile.gagnon@example.ca");
        screen.findViewById(R.id.submit_button).performClick();
        // peek leaves the start queued, so the next line can still take it with
        // getNextStartedActivity.
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PersonalizationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cache.getCached(Auth.class).isReady());
        // The accented name also checks that the profile round-trips as UTF-8, the charset
        // storedProfile decodes with.
        assertTrue(storedProfile().contains("\"firstname\":\"Émile\""));
    }

    private void greetsListsAndRedeems(Intent next) throws Exception {
        HomeTabActivity tabs = home(next);
        benefits(tabs); // lists the member's one active benefit
        Intent offer = new Intent(context, OfferDetailsActivity.class).putExtra("offer-id", "1001");
        OfferDetailsActivity details = Robolectric.buildActivity(OfferDetailsActivity.class, offer).setup().get();
        TextView title = details.findViewById(2131362619);
        TestBackend.await(() -> title.getText().length() > 0);
        details.findViewById(2131363100).findViewById(2131362772).performClick();
        // A one-element array lets the lambda remember an intent across polls.
        Intent[] code = new Intent[1];
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the code screen opens 100 ms after the redemption
            Intent started = TestBackend.lastStartedActivity();
            // Keeps the last non-null start, so a poll that finds no newer start does not lose one
            // already seen.
            code[0] = started != null ? started : code[0];
            return code[0] != null && PromoCodeActivity.class.getName().equals(code[0].getComponent().getClassName());
        });
        assertTrue(code[0].getStringExtra("coupon-code").startsWith("CAFE-"));
    }

    /** Home, opened as the sign-in leaves it, once it greets the member by first name. */
    private HomeTabActivity home(Intent next) throws Exception {
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
        HomeTabActivity tabs = Robolectric.buildActivity(HomeTabActivity.class, next).setup().get();
        TextView greeting = tabs.findViewById(R.id.profile_pill_title);
        // contentEquals compares against whatever CharSequence the view holds, styled or not.
        TestBackend.await(() -> "Welcome Alex!".contentEquals(greeting.getText()));
        return tabs;
    }

    private static BenefitsFragment benefits(HomeTabActivity tabs) throws Exception {
        ((BottomNavigationView) tabs.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_benefits);
        // Waits for exactly one active benefit, not just for the tab to show.
        TestBackend.await(() -> shown(tabs) instanceof BenefitsFragment
                && ((BenefitsFragment) shown(tabs)).offerCollections.sorterActive.getItemCount() == 1);
        return (BenefitsFragment) shown(tabs);
    }

    private static android.app.Fragment shown(HomeTabActivity tabs) {
        // The tabs use android.app.Fragment, so the platform fragment manager is asked, not a
        // support one.
        return tabs.getFragmentManager().findFragmentById(R.id.container);
    }

    /** When the home content was last fetched (HomepageTask stores it). */
    /** The sync after sign-in ends: the home content stops being fetched again (within 30 s, for 2 s). */
    private void awaitSyncEnd() throws Exception {
        // Index 0 holds the last fetch timestamp seen and index 1 the wall-clock time it was seen.
        // They are kept in an array because the lambda cannot assign locals.
        long[] lastLoad = {homeLoadedAt(), System.currentTimeMillis()};
        TestBackend.await(() -> {
            if (homeLoadedAt() != lastLoad[0]) {
                lastLoad[0] = homeLoadedAt();
                lastLoad[1] = System.currentTimeMillis();
            }
            // Ends only after 2000 ms pass with no new home fetch. Each new timestamp restarts
            // that quiet window, so a fetch every second or so keeps it waiting until the await
            // gives up.
            return System.currentTimeMillis() - lastLoad[1] > 2000;
        });
    }

    /**
     * Returns 0 when the home content was never fetched.
     */
    private long homeLoadedAt() {
        return context.getSharedPreferences("timestamp-key", Context.MODE_PRIVATE).getLong("home-call-api-timestamp", 0);
    }

    /** The member's profile as the backend holds it. */
    private String storedProfile() {
        // Needs a signed-in Auth in the cache for the token.
        String token = cache.getCached(Auth.class).getToken();
        try (InputStream in = new URL("http://localhost:" + backend.server.port()
                + "/mobileservice?Params.Action=PROFILE&Params.SubAction=GET&Params.KeepAliveToken=" + token).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // Wrapped unchecked because storedProfile runs inside await conditions, which cannot
            // throw checked exceptions.
            throw new AssertionError(e);
        }
    }
}
