package ca.dalnevan.mybenefits.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.ApiOfferDetails;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.contest_automation.PhysicalGiftFormActivity;
import ca.dalnevan.mybenefits.entercontest.EnterContestActivity;
import ca.dalnevan.mybenefits.gamification.finalstate.ErrorStateActivity;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.brataDex.BrataDexActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.promo.PromoCodeActivity;
import ca.dalnevan.mybenefits.views.FormFieldInputView;

import app.shared.DataCache;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.PicassoProvider;

import events.RedeemSuccessEvent;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Claim an offer: the redeem button sends REDEEM_OFFER when signed in, asks for sign-in when not,
 * leads a contest to its entry form, and shows the limit once claimed; the contest form and the
 * physical-gift address form send their fields with REDEEM_OFFER.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferClaimTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();
    private final DataCache cache = VirginApplication.getComponent(context).getDataCache();
    /**
     * The last started intent seen by started(); the tests read their extras from it.
     */
    private Intent started;
    private RedeemSuccessEvent redeemed;
    /**
     * Kept from open() so a test can pause and stop the details screen.
     */
    private ActivityController<OfferDetailsActivity> details;

    @Subscribe
    public void onRedeemed(RedeemSuccessEvent event) {
        redeemed = event;
    }

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The provider the manifest declares for Picasso, created as the system creates it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The app loads its config (texts, styles) at start, before any offer is opened.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        // Waits until the config is cached, so the details screen finds its texts and styles.
        TestBackend.await(() -> cache.getCached(GetSystemConfigResponse.class) != null);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /**
     * Stores the session, then fetches the profile. It returns only once the profile is cached, so
     * the redeem button sees a signed-in member with a profile.
     */
    private void signIn() throws Exception {
        cache.save(new Auth().setMdn("4165550100").setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_PROFILE"));
        TestBackend.await(() -> cache.getCached(Profile.class) != null);
    }

    /**
     * Builds the details screen and waits until its title has text, which marks the offer as
     * loaded. It also leaves the controller in details.
     */
    private OfferDetailsActivity open(String offerId) throws Exception {
        Intent intent = new Intent(context, OfferDetailsActivity.class).putExtra("offer-id", offerId);
        details = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup();
        OfferDetailsActivity activity = details.get();
        TextView title = activity.findViewById(2131362619);
        TestBackend.await(() -> title.getText().length() > 0);
        return activity;
    }

    private void pressRedeemOn(String offerId) throws Exception {
        // The redeem button is looked up inside the same outer view that holds the limit message
        // checked below.
        open(offerId).findViewById(2131363100).findViewById(2131362772).performClick();
    }

    /**
     * Drains all queued starts and keeps only the last one. Because started keeps its value once
     * the queue is empty, a later call still reports the earlier start.
     */
    private boolean started(Class<?> cls) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started = next;
        }
        return started != null && cls.getName().equals(started.getComponent().getClassName());
    }

    /** Runs the main looper 100 ms at a time: the result screens open 100 ms after the redemption. */
    private boolean startedAfterDelay(Class<?> cls) {
        // Each call moves the clock another 100 ms, so await's repeated calls also let longer
        // delays pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return started(cls);
    }

    @Test
    public void signedInRedeemShowsTheCode() throws Exception {
        signIn();
        pressRedeemOn("1001");
        TestBackend.await(() -> startedAfterDelay(PromoCodeActivity.class));
        assertEquals("1001", started.getStringExtra("offer-id"));
        assertTrue(started.getStringExtra("coupon-code").startsWith("CAFE-"));
    }

    @Test
    public void signedOutRedeemAsksForSignIn() throws Exception {
        pressRedeemOn("1001");
        // No signIn() here, so redeem runs without the session that the other tests store.
        TestBackend.await(() -> started(BrataDexActivity.class));
    }

    @Test
    public void claimedOfferShowsItsLimitMessage() throws Exception {
        signIn();
        NetworkService.startGetOfferDetails(context, "1001");
        TestBackend.await(() -> cache.getCached(OfferDetailsMap.class) != null
                && ((OfferDetailsMap) cache.getCached(OfferDetailsMap.class)).get("1001") != null);
        // Registered only around this redemption, so redeemed holds the event of this call.
        VirginApplication.getComponent(context).getEventBus().register(this);
        // An empty map: this offer is redeemed with no form fields.
        NetworkService.startRedeemOffer(context, ((OfferDetailsMap) cache.getCached(OfferDetailsMap.class)).get("1001"), new java.util.HashMap<>());
        TestBackend.await(() -> redeemed != null);
        VirginApplication.getComponent(context).getEventBus().unregister(this);
        // Opened again after one claim, the limit of one shows the offer's own message.
        TextView error = open("1001").findViewById(2131363100).findViewById(2131362773);
        TestBackend.await(() -> error.getText().toString().equals("You already claimed this coffee."));
    }

    @Test
    public void contestEntrySendsItsFieldsAndShowsTheEntry() throws Exception {
        signIn();
        pressRedeemOn("1003");
        TestBackend.await(() -> started(EnterContestActivity.class));
        details.pause().stop(); // the form covers the details screen, which leaves the bus
        assertEquals("1003", started.getStringExtra("offer-id"));
        // The form reads the offer from the cache, where the service that fetched it saves it.
        TestBackend.await(() -> cache.getCached(OfferDetailsMap.class) != null
                && ((OfferDetailsMap) cache.getCached(OfferDetailsMap.class)).get("1003") != null);

        EnterContestActivity form = Robolectric.buildActivity(EnterContestActivity.class, started).setup().get();
        // The form builds its fields from the cached offer asynchronously. Both fields must exist
        // before they are touched.
        TestBackend.await(() -> form.fieldViews.containsKey("city") && form.fieldViews.containsKey("optin"));
        ((CheckBox) form.fieldViews.get("optin")).setChecked(true);
        FormFieldInputView city = (FormFieldInputView) form.fieldViews.get("city");
        // The city is checked against its rule (letters only): a wrong one keeps the entry closed.
        city.getEditText().setText("T0ronto");
        assertFalse(form.findViewById(R.id.get_a_shot).isEnabled());
        city.getEditText().setText("Toronto");
        assertTrue(form.findViewById(R.id.get_a_shot).isEnabled());

        form.findViewById(R.id.get_a_shot).performClick();
        TestBackend.await(() -> startedAfterDelay(PromoCodeActivity.class));
        assertEquals("1003", started.getStringExtra("offer-id"));
        // The code screen is told it was reached from the contest form.
        assertEquals("EnterContestActivity", started.getStringExtra("from-screen"));
    }

    @Test
    public void physicalGiftFormSendsTheAddressAndShowsTheResult() throws Exception {
        signIn();
        NetworkService.startGetOfferDetails(context, "1004");
        TestBackend.await(() -> cache.getCached(OfferDetailsMap.class) != null
                && ((OfferDetailsMap) cache.getCached(OfferDetailsMap.class)).get("1004") != null);
        // The quiz screen opens the form with the offer's id, keeping the right answer on the offer.
        Intent intent = new Intent(context, PhysicalGiftFormActivity.class).putExtra("offer-id", "1004");
        PhysicalGiftFormActivity form = Robolectric.buildActivity(PhysicalGiftFormActivity.class, intent).setup().get();
        // phoneNumber is filled from the member's profile. Waiting on it means the form has loaded
        // its data.
        TestBackend.await(() -> "4165550100".equals(form.phoneNumber));
        // Sets on the form's offer the quiz answer the quiz screen would leave there.
        ApiOfferDetails answered = form.offerDetails.apiDetails;
        answered.isRequiredSkillTestingQuestion = false;
        answered.questionid = "1";
        answered.answervalue = "40";
        answered.iscontestwinneroffer = "Y";

        ((Spinner) form.findViewById(R.id.province_input)).setSelection(8);
        // A Spinner posts its selection callback, so the looper runs before form.province is read.
        // Index 8 gives Ontario.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ontario", form.province);
        ((TextView) form.findViewById(R.id.city_text_view)).setText("Toronto");
        ((TextInputLayout) form.findViewById(R.id.address_input)).getEditText().setText("100 King St W");
        // A postal code not in the Canadian form is refused.
        ((TextInputLayout) form.findViewById(R.id.zip_code_input)).getEditText().setText("12345");
        // Address, city and province are filled, so the postal code alone keeps the button
        // disabled.
        assertFalse(form.findViewById(R.id.next_button).isEnabled());
        ((TextInputLayout) form.findViewById(R.id.zip_code_input)).getEditText().setText("M5X 1A9");
        assertTrue(form.findViewById(R.id.next_button).isEnabled());

        form.findViewById(R.id.next_button).performClick();
        // The redemption here leads to ErrorStateActivity, opened after the 100 ms delay.
        TestBackend.await(() -> startedAfterDelay(ErrorStateActivity.class));
        assertEquals("1004", started.getStringExtra("offer-id"));
    }
}
