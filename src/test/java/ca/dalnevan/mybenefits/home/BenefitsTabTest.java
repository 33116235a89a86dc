package ca.dalnevan.mybenefits.home;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.AuthorizationType;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;

import com.squareup.picasso.PicassoProvider;

import intents.NetworkServiceIntent;

import java.util.List;

import navigation.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.shared.DataCache;

/** My Benefits (signed in): the tab loads the active and past benefits; marking one used moves it. */
@RunWith(RobolectricTestRunner.class)
public class BenefitsTabTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();
    private DataCache cache;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        Robolectric.setupContentProvider(PicassoProvider.class); // as the system creates Picasso's provider at start
        cache = VirginApplication.getComponent(context).getDataCache();
        Auth auth = new Auth().setAccountType(AccountType.POSTPAID).setMdn("4165550100").setToken("TK4165550100A")
                .setProfileId(101).setHasProfile(true);
        auth.setAuthType(AuthorizationType.MDN_LOGIN);
        auth.setSubId("SUB4165550100");
        cache.save(auth);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void benefitsTabLoadsListsAndMarkUsedRefreshesThem() throws Exception {
        Intent intent = HomeTabActivity.createIntent(context).putExtra(HomeTabActivity.EXTRA_DEFAULT_TAB, HomeTab.BENEFITS);
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().get();
        TestBackend.await(() -> HomeTabActivityTest.shown(activity) instanceof BenefitsFragment
                && has(indices().getActive(), "5001") && has(indices().getPast(), "5000"));

        // as OfferViewHolder's mark-as-used row sends it
        context.startService(new NetworkServiceIntent(context).putExtra("task-type", "MARK_AS_REDEEMED")
                .putExtra("Params.BprmId", "5001"));
        TestBackend.await(() -> !has(indices().getActive(), "5001") && has(indices().getPast(), "5001"));
        assertTrue(indices().getActive().isEmpty());
    }

    private OfferIndices indices() {
        OfferIndices indices = cache.getCached(OfferIndices.class);
        return indices != null ? indices : new OfferIndices();
    }

    private static boolean has(List<RedeemedOffer> offers, String bprmid) {
        return offers.stream().anyMatch(o -> bprmid.equals(o.bprmid));
    }
}
