package ca.dalnevan.mybenefits.offers;

import android.content.Context;
import android.content.Intent;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.gamification.history.GameHistoryActivity;
import ca.dalnevan.mybenefits.models.Auth;

import com.squareup.otto.Subscribe;

import gameevents.GameHistorySuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Winnings history: the history screen runs GameHistoryService (GAME/HISTORY) against the backend. */
@RunWith(RobolectricTestRunner.class)
public class GameHistoryTest {

    private TestBackend backend;
    /**
     * Filled by onHistory on the bus and read by the await below.
     */
    private final List<Object> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Otto calls this for each GameHistorySuccessEvent posted while this instance is registered.
     */
    @Subscribe
    public void onHistory(GameHistorySuccessEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
        // Registered before the screen is built, so the event from the request it starts in
        // setup() is not missed.
        VirginApplication.getComponent(context).getEventBus().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered so later tests' events never reach this instance.
        VirginApplication.getComponent(context).getEventBus().unregister(this);
        backend.stop();
    }

    @Test
    public void historyScreenFetchesTheHistory() throws Exception {
        Robolectric.buildActivity(GameHistoryActivity.class, new Intent(context, GameHistoryActivity.class)).setup();
        TestBackend.await(() -> !events.isEmpty());
    }
}
