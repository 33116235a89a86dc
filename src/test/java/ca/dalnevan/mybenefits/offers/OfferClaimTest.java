package ca.dalnevan.mybenefits.offers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.promo.PromoCodeActivity;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Claim an offer: the redeem button sends REDEEM_OFFER when signed in, and asks for sign-in when not. */
@RunWith(RobolectricTestRunner.class)
public class OfferClaimTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();
    private Intent started;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The provider the manifest declares for Picasso, created as the system creates it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The app loads its config (texts, styles) at start, before any offer is opened.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        TestBackend.await(() -> VirginApplication.getComponent(context).getDataCache().getCached(GetSystemConfigResponse.class) != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void pressRedeemOn(String offerId) throws Exception {
        Intent intent = new Intent(context, OfferDetailsActivity.class).putExtra("offer-id", offerId);
        OfferDetailsActivity activity = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        TextView title = activity.findViewById(2131362619);
        TestBackend.await(() -> title.getText().length() > 0);
        activity.findViewById(2131363100).findViewById(2131362772).performClick();
    }

    private boolean started(Class<?> cls) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started = next;
        }
        return started != null && cls.getName().equals(started.getComponent().getClassName());
    }

    @Test
    public void signedInRedeemShowsTheCode() throws Exception {
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
        pressRedeemOn("1001");
        // The code screen opens 100 ms after the redemption succeeds.
        TestBackend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return started(PromoCodeActivity.class);
        });
    }

    @Test
    public void signedOutRedeemAsksForSignIn() throws Exception {
        pressRedeemOn("1001");
        TestBackend.await(() -> started(BrataDexActivity.class));
    }
}
