package ca.dalnevan.mybenefits.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.shared.DataCache;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;

import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.FavouriteType;
import ca.dalnevan.mybenefits.models.Rating;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.squareup.otto.Subscribe;

import profile.ProfileUpdatedEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile screen, signed in with a cached profile: it shows the name and fetches the profile; its favourites are saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }
    static DataCache signIn(Context context) throws Exception {
        TestBackend.loadConfig(context);
        DataCache cache = VirginApplication.getComponent(context).getDataCache();
        cache.save(new Auth().setProfileId(101).setMdn("4165550100").setToken("TK4165550100A").setHasProfile(true)
                .setAccountType(AccountType.POSTPAID));
        Profile profile = new Profile();
        profile.id = 101;
        profile.firstName = "First";
        profile.lastName = "Last";
        profile.setGender("O");
        profile.province = "ON";
        profile.city = "Toronto";
        profile.dateOfBirth = "1990-05-01";
        profile.email = "first.last@example.com";
        profile.tnc = true;
        cache.save(profile);
        return cache;
    }

    @Test
    public void profileShowsTheCachedNameAndFetchesTheProfile() throws Exception {
        DataCache cache = signIn(context);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(context, ProfileActivity.class)).setup().get();
        assertEquals("First Last", ((TextView) activity.findViewById(R.id.top_layout_profile_title)).getText().toString());

        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            started.add(next);
        }
        assertTrue(started.stream().anyMatch(i -> NetworkService.class.getName().equals(i.getComponent().getClassName())
                && "GET_PROFILE".equals(i.getStringExtra("task-type"))));
        started.forEach(context::startService);
        TestBackend.await(() -> "Alex".equals(cache.getCached(Profile.class).firstName));
    }

    @Test
    public void favouritesFromTheProfileAreToggledAndSaved() throws Exception {
        DataCache cache = signIn(context);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(context, ProfileActivity.class)).setup().get();
        profile.findViewById(R.id.content_favourites_add_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("no-flow", false));
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        FavouritesActivity favourites = Robolectric.buildActivity(FavouritesActivity.class, open).setup().get();
        // Nothing changed yet: nothing to save.
        assertFalse(favourites.findViewById(R.id.next_button).isEnabled());

        favourites.findViewById(R.id.lnrl_fashion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favourites.findViewById(R.id.next_button).isEnabled());
        favourites.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favourites.isFinishing());
        assertEquals(Rating.ON, cache.getCached(Profile.class).categoryPreference.get(FavouriteType.FASHION));
        Intent update;
        while ((update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !"UPDATE_PROFILE".equals(update.getStringExtra("task-type"))) {
        }
        assertNotNull(update);
        List<ProfileUpdatedEvent> updated = new ArrayList<>();
        VirginApplication.getComponent(context).getEventBus().register(new Object() {
            @Subscribe
            public void onUpdated(ProfileUpdatedEvent event) {
                updated.add(event);
            }
        });
        context.startService(update);
        // The backend took the update: ProfileUpdatedEvent follows its answer.
        TestBackend.await(() -> !updated.isEmpty());
        assertEquals(Rating.ON, cache.getCached(Profile.class).categoryPreference.get(FavouriteType.FASHION));
    }
}
