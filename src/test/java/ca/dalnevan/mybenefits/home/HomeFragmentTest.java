package ca.dalnevan.mybenefits.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;

import ca.dalnevan.mybenefits.models.OfferIndices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home feed: the Home tab fetches the homepage content, stores the offers and fills its list. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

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

    @Test
    public void homeTabLoadsTheFeedIntoItsList() throws Exception {
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, HomeTabActivity.createIntent(context))
                .setup().get();
        TestBackend.await(() -> {
            HomeFragment home = (HomeFragment) HomeTabActivityTest.shown(activity);
            // more than the footer that is always the last item
            return home != null && home.homeAdapter != null && home.homeAdapter.getItemCount() > 1;
        });
        assertNotNull(VirginApplication.getComponent(context).getDataCache().getCached(OfferIndices.class));
    }
}
