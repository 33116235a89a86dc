package ca.dalnevan.mybenefits.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.AuthorizationType;
import ca.dalnevan.mybenefits.models.OfferIndices;
import ca.dalnevan.mybenefits.models.RedeemedOffer;
import ca.dalnevan.mybenefits.api.responses.virgin.GetSystemConfigResponse;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.promo.PromoCodeActivity;

import com.squareup.picasso.PicassoProvider;

import java.util.Calendar;
import java.util.List;

import navigation.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.benefits.ui.OfferAdapter;
import app.benefits.ui.RedeemedOffersLoadedEvent;
import app.shared.DataCache;

/**
 * My Benefits (signed in): the tab loads the active and past benefits; the keyword search, its
 * suggestions and the filter tags narrow the list; a benefit opens its code; its menu marks it used
 * and not used again.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsTabTest {

    private TestBackend backend;
    private final Application context = RuntimeEnvironment.getApplication();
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
        // The app's texts (the search keywords among them), as the start loads them.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_CONFIG"));
        TestBackend.await(() -> cache.getCached(GetSystemConfigResponse.class) != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void searchAndTagsNarrowTheListAndABenefitOpensItsCode() throws Exception {
        BenefitsFragment benefits = openBenefits();
        OfferAdapter active = benefits.offerCollections.sorterActive;
        View view = benefits.getView();

        view.findViewById(2131362515).performClick(); // the filter button shows the tags
        RecyclerView tags = view.findViewById(2131362216);
        TestBackend.await(() -> tags.getChildCount() == 3);
        tags.getChildAt(0).findViewById(R.id.tag_name).performClick(); // recently used: 5001 was used weeks ago
        TestBackend.await(() -> active.getItemCount() == 0);
        // A second tap deselects the tag, and the benefit comes back.
        tags.getChildAt(0).findViewById(R.id.tag_name).performClick();
        TestBackend.await(() -> active.getItemCount() == 1);
        tags.getChildAt(1).findViewById(R.id.tag_name).performClick(); // expiring soon: 5001's code ends in three days
        assertEquals(1, active.getItemCount());
        tags.getChildAt(1).findViewById(R.id.tag_name).performClick();
        // With tag 1 off again, recently used alone empties the list once more.
        tags.getChildAt(0).findViewById(R.id.tag_name).performClick();
        TestBackend.await(() -> active.getItemCount() == 0);
        tags.getChildAt(2).findViewById(R.id.tag_name).performClick(); // all: no tag narrows the list
        TestBackend.await(() -> active.getItemCount() == 1);

        TextView search = view.findViewById(2131362517);
        search.setText("co");
        RecyclerView suggestions = view.findViewById(2131362833);
        TestBackend.await(() -> suggestions.getChildCount() == 2); // coffee, contest
        search.setText("coffee");
        // Runs the search as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> active.getItemCount() == 0); // no benefit of that kind
        // The benefits loaded again (as the benefits task announces it) keep the search.
        int[] changes = {0};
        // Registered before the reload is posted, so the wait below needs a real change followed
        // by a still-empty list: the search outlived the reload.
        active.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        VirginApplication.getComponent(context).getEventDispatcher().post(new RedeemedOffersLoadedEvent());
        TestBackend.await(() -> changes[0] > 0 && active.getItemCount() == 0);
        search.setText("popcorn");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The row must also be laid out, as the click below needs it.
        TestBackend.await(() -> active.getItemCount() == 1 && row(view, active) != null);

        row(view, active).findViewById(R.id.cl).performClick();
        // Takes the activity off the started queue.
        Intent code = shadowOf(context).getNextStartedActivity();
        assertEquals(PromoCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("POP2FOR1", code.getStringExtra("coupon-code"));
        assertEquals("5001", code.getStringExtra("bprm-id-intent"));
    }

    @Test
    public void menuMarksABenefitUsedAndNotUsedAgain() throws Exception {
        BenefitsFragment benefits = openBenefits();
        View view = benefits.getView();
        OfferAdapter active = benefits.offerCollections.sorterActive;
        OfferAdapter past = benefits.offerCollections.sorterPast;

        row(view, active).findViewById(R.id.menu_button).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.oBackgroundTop).performClick(); // mark as used
        // Marking it used moves 5001 to past. The cached indices and both adapters must agree,
        // with past now holding 5000 and 5001.
        TestBackend.await(() -> has(indices().getPast(), "5001") && active.getItemCount() == 0 && past.getItemCount() == 2);

        ((com.google.android.material.tabs.TabLayout) view.findViewById(2131362937)).getTabAt(4).select();
        TestBackend.await(() -> row(view, past) != null);
        row(view, past).findViewById(R.id.menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.oBackgroundActionButton).performClick(); // mark as not used
        // Marking it not used puts 5001 back in active, leaving 5000 alone in past.
        TestBackend.await(() -> indices().getActive().size() == 1 && active.getItemCount() == 1 && past.getItemCount() == 1);
        // The first menu dialog has closed as well.
        assertTrue(!menu.isShowing());
    }

    @Test
    public void redemptionTimeIsReadOnThe24HourClockToTheMillisecond() {
        RedeemedOffer offer = new RedeemedOffer();
        offer.redeemedon = "2026-09-02-12.00.00.250000"; // noon and a quarter second, as the server writes it
        Calendar at = Calendar.getInstance();
        // Read as a count of milliseconds, the six-digit fraction 250000 would add 4 min 10 s; the
        // minute and millisecond checks rule that out. The hour check rules out noon read as 0.
        at.setTime(offer.getRedeemedOn());
        assertEquals(12, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(250, at.get(Calendar.MILLISECOND));
    }

    private BenefitsFragment openBenefits() throws Exception {
        Intent intent = HomeTabActivity.createIntent(context).putExtra(HomeTabActivity.EXTRA_DEFAULT_TAB, HomeTab.BENEFITS);
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().get();
        // Ready once the fragment shows, the cached indices have 5001 active and 5000 past, and
        // the active list has laid out its single row.
        TestBackend.await(() -> HomeTabActivityTest.shown(activity) instanceof BenefitsFragment
                && has(indices().getActive(), "5001") && has(indices().getPast(), "5000")
                && ((BenefitsFragment) HomeTabActivityTest.shown(activity)).offerCollections.sorterActive.getItemCount() == 1
                && row(activity.findViewById(R.id.container), ((BenefitsFragment) HomeTabActivityTest.shown(activity)).offerCollections.sorterActive) != null);
        return (BenefitsFragment) HomeTabActivityTest.shown(activity);
    }

    /** The first row shown by the list of that adapter, or null. */
    private static View row(View root, RecyclerView.Adapter adapter) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() == adapter) {
            return ((RecyclerView) root).getChildAt(0);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty OfferIndices while nothing is cached, so the waits read empty lists rather
     * than null.
     */
    private OfferIndices indices() {
        OfferIndices indices = cache.getCached(OfferIndices.class);
        return indices != null ? indices : new OfferIndices();
    }

    private static boolean has(List<RedeemedOffer> offers, String bprmid) {
        // Calling equals on the searched id keeps an offer with a null bprmid from throwing.
        return offers.stream().anyMatch(o -> bprmid.equals(o.bprmid));
    }
}
