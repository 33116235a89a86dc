package ca.dalnevan.mybenefits.offers;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.network.service.NetworkService;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notification inbox: the screen runs ContestAutomationRequestService (NOTIFICATION/GET) and lists them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // The provider the manifest declares for Picasso, created as the system creates it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The screen takes the analytics instance while it is constructed; the notification icon
        // that opens it (ProfilePillViewModernised) has made that instance first.
        FirebaseAnalytics.getInstance(context);
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
        // The inbox is opened from home, whose homepage load leaves the new-notifications flag.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_MOBILESERVICE_HOMEPAGE_ALLCONTENT"));
        // hasNewNotifications is read through the class, so once the homepage response sets it, it
        // stays set for the inbox built below.
        TestBackend.await(() -> HomeFragment.hasNewNotifications != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void inboxListsTheNotifications() throws Exception {
        ContestNotificationActivity activity = Robolectric.buildActivity(ContestNotificationActivity.class,
                new Intent(context, ContestNotificationActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.notification_recycler_view);
        // The inbox fills asynchronously, so the test waits for items instead of asserting right
        // after setup().
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
    }
}
