package ca.dalnevan.mybenefits.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.OfferDetailsMap;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.promo.PromoCodeActivity;

import app.shared.DataCache;
import tasks.CacheType;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.PicassoProvider;

import events.RedeemSuccessEvent;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The code screen of a saved benefit (opened from My Benefits): barcode, copy, tabs, share, and emailing it. */
@RunWith(RobolectricTestRunner.class)
public class PromoCodeTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The app component's cache, where the services below save the profile, the benefits and the
     * details.
     */
    private final DataCache cache = VirginApplication.getComponent(context).getDataCache();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        TestBackend.await(() -> cache.getCached(GetSystemConfigResponse.class) != null);
        cache.save(new Auth().setMdn("4165550100").setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
        // The three requests run together, and the await below waits for all of them.
        NetworkService.startTask(context, CacheType.GET_PROFILE);
        NetworkService.startTask(context, CacheType.GET_MY_BENEFITS_ACTIVE);
        NetworkService.startGetOfferDetails(context, "1002");
        // findActive("1002") must return a record, because openSavedBenefit launches from it.
        TestBackend.await(() -> cache.getCached(Profile.class) != null
                && cache.getCached(OfferIndices.class) != null
                && ((OfferIndices) cache.getCached(OfferIndices.class)).findActive("1002") != null
                && cache.getCached(OfferDetailsMap.class) != null
                && ((OfferDetailsMap) cache.getCached(OfferDetailsMap.class)).get("1002") != null);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** My Benefits opens a saved benefit's code screen this way. */
    private PromoCodeActivity openSavedBenefit() throws Exception {
        return openSavedBenefit("1002");
    }

    private PromoCodeActivity openSavedBenefit(String offerId) throws Exception {
        return openSavedBenefit(offerId, 2);
    }

    private PromoCodeActivity openSavedBenefit(String offerId, int previousScreen) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Launched from the active benefit's record through a plain host activity, like the caller
        // screen.
        PromoCodeActivity.launchFromOffer(host, ((OfferIndices) cache.getCached(OfferIndices.class)).findActive(offerId), "active", previousScreen);
        // launchFromOffer only queues the start, so the intent is taken and the screen is built
        // from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PromoCodeActivity activity = Robolectric.buildActivity(PromoCodeActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title);
        // The title is filled asynchronously. The screen is returned once it has text.
        TestBackend.await(() -> title.getText().length() > 0);
        return activity;
    }

    @Test
    public void savedBenefitShowsItsBarcodeAndCopiesAndSharesIt() throws Exception {
        PromoCodeActivity activity = openSavedBenefit();
        assertTrue(((TextView) activity.findViewById(R.id.title)).getText().toString().contains("popcorn"));
        ImageView barcode = activity.findViewById(R.id.imgvPromo);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        // A width above 0 shows a barcode bitmap was actually drawn.
        assertTrue(((BitmapDrawable) barcode.getDrawable()).getBitmap().getWidth() > 0);
        assertEquals("POP2FOR1", ((TextView) activity.findViewById(R.id.promo_sub_label)).getText().toString());

        activity.findViewById(R.id.codeView).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking the code puts it on the clipboard as the first item.
        assertEquals("POP2FOR1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The "how it works" tab shows the legal text in place of the overview.
        ((RadioButton) activity.findViewById(R.id.rbtnHowItWorks)).setChecked(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.legal_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.time_deets_container).getVisibility());

        // Runs the work posted by the tab change before the share click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void backFromACodeOpenedFromAnotherCodeScreenLeavesIt() throws Exception {
        // Previous screen 5: the code screen was reached from an offer that another code screen suggested.
        PromoCodeActivity activity = openSavedBenefit("1002", 5);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Null means back only finished this screen and started none.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        PromoCodeActivity again = openSavedBenefit("1002", 5);
        again.findViewById(R.id.img_offer_details_back).performClick();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emailButtonSendsTheBenefitAndSaysSo() throws Exception {
        PromoCodeActivity activity = openSavedBenefit();
        activity.findViewById(R.id.emailButton).performClick();
        // The toast appears after the email request is answered, so the test waits on its text.
        TestBackend.await(() -> "We emailed this benefit to you.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void uniqueOfferLinkOpensThePartnerPage() throws Exception {
        // Registered only around this redemption, which sets redeemed.
        VirginApplication.getComponent(context).getEventBus().register(this);
        NetworkService.startGetOfferDetails(context, "1005");
        TestBackend.await(() -> ((OfferDetailsMap) cache.getCached(OfferDetailsMap.class)).get("1005") != null);
        // An empty map: this offer is redeemed with no form fields.
        NetworkService.startRedeemOffer(context, ((OfferDetailsMap) cache.getCached(OfferDetailsMap.class)).get("1005"), new HashMap<>());
        TestBackend.await(() -> redeemed);
        VirginApplication.getComponent(context).getEventBus().unregister(this);
        // Active benefits are fetched again after the redemption, so 1005 is among them.
        NetworkService.startTask(context, CacheType.GET_MY_BENEFITS_ACTIVE);
        TestBackend.await(() -> ((OfferIndices) cache.getCached(OfferIndices.class)).findActive("1005") != null);

        PromoCodeActivity activity = openSavedBenefit("1005");
        TextView link = activity.findViewById(R.id.btnGetGiftCard);
        // For this offer the screen shows the link block in place of a code.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnrlGiftCard).getVisibility());
        assertEquals("Open offer", link.getText().toString());
        link.performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://partner.example/stream?c=VM20", view.getDataString());
    }

    /**
     * Set by onRedeemed and awaited in uniqueOfferLinkOpensThePartnerPage.
     */
    private boolean redeemed;

    @Subscribe
    public void onRedeemed(RedeemSuccessEvent event) {
        redeemed = true;
    }
}
