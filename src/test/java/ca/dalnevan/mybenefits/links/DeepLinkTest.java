package ca.dalnevan.mybenefits.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import ca.dalnevan.mybenefits.DeepLinkLaunchActivity;
import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.home.HomeTabActivity;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.models.Onboarding;
import ca.dalnevan.mybenefits.mybenefits.BenefitsFragment;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Links through the launcher, signed in: a notification's deep link opens the My Benefits tab, and
 * an offer link opens the offer over the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The launcher is exercised signed in, with onboarding complete. Config, Auth and
        // onboarding are all stored before any activity is built.
        TestBackend.loadConfig(context);
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
        VirginApplication.getComponent(context).getDataCache().save(new Onboarding(Onboarding.State.COMPLETE));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void notificationDeepLinkOpensTheBenefitsTab() throws Exception {
        // As the inbox's DEEPLINK action starts the launcher, with the notification's link.
        Intent link = new Intent(context, DeepLinkLaunchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("mybenefits://benefits"));
        // Setup runs onCreate, which is where the launcher starts the next screen. The launcher
        // itself is not kept.
        Robolectric.buildActivity(DeepLinkLaunchActivity.class, link).setup();
        Intent next = TestBackend.lastStartedActivity();
        assertEquals(HomeTabActivity.class.getName(), next.getComponent().getClassName());
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, next).setup().get();
        // The tab from the link is committed through the fragment manager. Idling lets that commit
        // land before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.container) instanceof BenefitsFragment);
    }

    @Test
    public void offerLinkOpensTheOfferOverHome() throws Exception {
        // A link tapped elsewhere reaches the launcher through its intent filter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mybenefits://offer?offerid=1001"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving with BROWSABLE and no flags checks the manifest's intent filter, not just the
        // class name.
        ResolveInfo target = context.getPackageManager().resolveActivity(link, 0);
        assertEquals(DeepLinkLaunchActivity.class.getName(), target.activityInfo.name);
        // The resolved class is set on the intent, so the activity is built with the component the
        // filter chose.
        Robolectric.buildActivity(DeepLinkLaunchActivity.class,
                link.setClassName(context, target.activityInfo.name)).setup();

        // The offer comes with home under it, so Back leads into the app (the latest start comes out first).
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
        Intent under = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeTabActivity.class.getName(), under.getComponent().getClassName());
        OfferDetailsActivity details = Robolectric.buildActivity(OfferDetailsActivity.class, offer).setup().get();
        TextView title = details.findViewById(2131362619);
        // The title is awaited, because the offer's details come from the backend after setup.
        TestBackend.await(() -> title.getText().toString().contains("Free coffee"));
    }
}
