package ca.dalnevan.mybenefits.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;
import ca.dalnevan.mybenefits.nearby.NearbyFragment;
import ca.dalnevan.mybenefits.settings.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import navigation.HomeTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tab host: startHome opens Home; the bottom navigation and ".default_tab" switch the tab shown. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabActivityTest {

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
    public void startHomeShowsHomeAndBottomNavigationSwitchesTabs() throws Exception {
        HomeTabActivity.startHome(context);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, start).setup().get();
        TestBackend.await(() -> shown(activity) instanceof HomeFragment);
        assertEquals(HomeTab.HOME.name(), shown(activity).getTag());

        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.tab_benefits);
        TestBackend.await(() -> shown(activity) instanceof BenefitsFragment);
        navigation.setSelectedItemId(R.id.tab_nearby);
        TestBackend.await(() -> shown(activity) instanceof NearbyFragment);
        navigation.setSelectedItemId(R.id.tab_settings);
        TestBackend.await(() -> shown(activity) instanceof SettingsFragment);
        assertEquals(HomeTab.SETTINGS.name(), shown(activity).getTag());
    }

    @Test
    public void defaultTabExtraOpensBenefits() throws Exception {
        Intent intent = HomeTabActivity.createIntent(context).putExtra(HomeTabActivity.EXTRA_DEFAULT_TAB, HomeTab.BENEFITS);
        HomeTabActivity activity = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().get();
        TestBackend.await(() -> shown(activity) instanceof BenefitsFragment);
        assertTrue(((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId() == R.id.tab_benefits);
    }

    static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }
}
