package ca.dalnevan.mybenefits.offers;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Offer details: the screen opened with an offer id fetches the offer (GET_OFFER_DETAILS) and shows it. */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The provider the manifest declares for Picasso, created as the system creates it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The app loads its config (texts, styles) at start, before any offer is opened.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        TestBackend.await(() -> VirginApplication.getComponent(context).getDataCache().getCached(GetSystemConfigResponse.class) != null);
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void offerIdOpensItsDetails() throws Exception {
        Intent intent = new Intent(context, OfferDetailsActivity.class).putExtra("offer-id", "1001");
        OfferDetailsActivity activity = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        TextView title = activity.findViewById(2131362619);
        TestBackend.await(() -> title.getText().toString().contains("Free coffee"));
        assertTrue(title.getText().toString().contains("Corner"));
    }
}
