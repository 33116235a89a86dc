package ca.dalnevan.mybenefits.network;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.squareup.otto.Subscribe;

import app.benefits.ui.RedeemedOffersLoadedEvent;

import events.GetConfigSuccessEvent;
import events.InvalidOfferIdEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NetworkService runs the task a "task-type" names against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest {

    private TestBackend backend;
    /**
     * Collects every event type subscribed to below. The tests then look for a kind with anyMatch
     * rather than by position.
     */
    private final List<Object> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Subscribe
    public void onConfig(GetConfigSuccessEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onBenefits(RedeemedOffersLoadedEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onInvalidOffer(InvalidOfferIdEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // Registration comes before any service starts, so no event posted by a task is missed.
        VirginApplication.getComponent(context).getEventBus().register(this);
    }

    @After
    public void tearDown() {
        VirginApplication.getComponent(context).getEventBus().unregister(this);
        backend.stop();
    }

    @Test
    public void configTaskStoresTheConfigAndPostsItsEvent() throws Exception {
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        // The event is awaited first. The cached config is read only after it, so the check
        // follows the store.
        TestBackend.await(() -> events.stream().anyMatch(e -> e instanceof GetConfigSuccessEvent));
        assertNotNull(VirginApplication.getComponent(context).getDataCache().getCached(GetSystemConfigResponse.class));
    }

    @Test
    public void signedInSyncQueuesProfileBenefitsAndConfig() throws Exception {
        // The sync reads this signed-in Auth, with a profile id and postpaid account type, from
        // the cache.
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setProfileId(101)
                .setMdn("4165550100").setToken("TK4165550100A").setAccountType(AccountType.POSTPAID));
        NetworkService.startSync(context, false);
        // One sync has to bring all three: the redeemed benefits event, the config event and a
        // stored Profile.
        TestBackend.await(() -> events.stream().anyMatch(e -> e instanceof RedeemedOffersLoadedEvent)
                && events.stream().anyMatch(e -> e instanceof GetConfigSuccessEvent)
                && VirginApplication.getComponent(context).getDataCache().getCached(Profile.class) != null);
    }

    @Test
    public void unknownOfferReachesItsEvent() throws Exception {
        // The backend knows no offer with this id. The task answers with InvalidOfferIdEvent
        // rather than a details event.
        NetworkService.startGetOfferDetails(context, "NO-SUCH-OFFER");
        TestBackend.await(() -> events.stream().anyMatch(e -> e instanceof InvalidOfferIdEvent));
    }
}
