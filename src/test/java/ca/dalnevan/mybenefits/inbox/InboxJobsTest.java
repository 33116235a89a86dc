package ca.dalnevan.mybenefits.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contest.action.ContestNotificationAction;
import app.contest.event.NotificationUpdateSuccessEvent;

import ca.dalnevan.mybenefits.DeepLinkLaunchActivity;
import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.bralatec.ContestWinnersActivity;
import ca.dalnevan.mybenefits.bralatec.ContestWinnersDetailActivity;
import ca.dalnevan.mybenefits.contest_automation.ContestNotificationActivity;
import ca.dalnevan.mybenefits.contest_automation.notificationItem.NotificationFYIViewHolder;
import ca.dalnevan.mybenefits.home.HomeFragment;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.offerdetails.OfferDetailsActivity;
import ca.dalnevan.mybenefits.settings.WebViewActivity;
import ca.dalnevan.mybenefits.views.VirginToolbarExtended;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Contest winners (detail, see more) and the notification inbox (expand, swipe away, act on a notification). */
@RunWith(RobolectricTestRunner.class)
public class InboxJobsTest {

    private TestBackend backend;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by onUpdate from the app's event bus. It only receives while setUp's registration
     * holds.
     */
    private final List<NotificationUpdateSuccessEvent> updates = new ArrayList<>();

    @Subscribe
    public void onUpdate(NotificationUpdateSuccessEvent event) {
        updates.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        // This gives Picasso a context, because the winners and inbox rows load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Analytics is created before any screen under test uses it.
        FirebaseAnalytics.getInstance(context);
        VirginApplication.getComponent(context).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(101).setHasProfile(true));
        // Registration comes after the Auth is saved, so any update event seen belongs to a
        // signed-in request.
        VirginApplication.getComponent(context).getEventBus().register(this);
    }

    @After
    public void tearDown() {
        // Unregister before idling, so work still queued on the main looper cannot add events to a
        // finished test.
        VirginApplication.getComponent(context).getEventBus().unregister(this);
        // Posted main-thread work runs while the backend is still up.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void winnerOpensItsDetailAndSeeMoreTheHallOfWinners() throws Exception {
        ContestWinnersActivity winners = Robolectric.buildActivity(ContestWinnersActivity.class,
                new Intent(context, ContestWinnersActivity.class)).setup().get();
        RecyclerView list = winners.findViewById(R.id.view_my_wallet_list_view);
        // A click before the adapter is set and a row is laid out would hit nothing.
        TestBackend.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent detail = TestBackend.lastStartedActivity();
        assertEquals(ContestWinnersDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The detail screen shows the picked contest from the cache and its winners.
        ContestWinnersDetailActivity detailActivity = Robolectric.buildActivity(ContestWinnersDetailActivity.class, detail).setup().get();
        RecyclerView winnerList = detailActivity.findViewById(R.id.recycler_view_winner);
        // The await is for both winners being bound, not only for the adapter, before rows are
        // read.
        TestBackend.await(() -> winnerList.getAdapter() != null && winnerList.getChildCount() == 2);
        assertEquals("Concert tickets", ((TextView) detailActivity.findViewById(R.id.contest_winner_header_view)).getText().toString());
        assertEquals("Jordan L.", ((TextView) winnerList.getChildAt(0).findViewById(R.id.winner_name)).getText().toString());
        assertTrue(((TextView) detailActivity.findViewById(R.id.disclaimer_text_view)).getText().toString().contains("Winners are drawn at random."));

        // Work posted by the detail screen finishes before the first screen is touched again.
        shadowOf(Looper.getMainLooper()).idle();
        winners.findViewById(R.id.view_see_more_btn).performClick();
        Intent page = TestBackend.lastStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // See more opens the winners page as a plain VIEW intent, not an in-app screen.
        assertEquals("https://help.example/winners", page.getDataString());
    }

    private ContestNotificationActivity openInbox() throws Exception {
        // The inbox is opened from home, whose homepage load leaves the new-notifications flag.
        context.startService(new Intent(context, NetworkService.class).putExtra("task-type", "GET_MOBILESERVICE_HOMEPAGE_ALLCONTENT"));
        // The flag is static and stays null until the homepage answer arrives, so non-null means
        // the load finished.
        TestBackend.await(() -> HomeFragment.hasNewNotifications != null);
        ContestNotificationActivity activity = Robolectric.buildActivity(ContestNotificationActivity.class,
                new Intent(context, ContestNotificationActivity.class)).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.notification_recycler_view);
        // Three notifications are in the adapter, and at least two rows are bound, before any row
        // is used.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() >= 2);
        // The list's arrival marks the new notifications seen (MARK_NEW_NOTIF).
        TestBackend.await(() -> !updates.isEmpty());
        // Dropped here so each test's own first action is updates.get(0).
        updates.clear();
        return activity;
    }

    private NotificationFYIViewHolder row(ContestNotificationActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.notification_recycler_view);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        // Scrolling and idling first binds it.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (NotificationFYIViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** A finger drag from the right of the row to its left, as the item-touch helper reads it. */
    private static void swipeLeft(RecyclerView list, View item) {
        long t = SystemClock.uptimeMillis();
        // For a 1000 px row the drag starts at x = 900 with a 80 px step. Ten moves end at x =
        // 100, that is 800 px left in 100 ms, well past a swipe.
        float y = item.getTop() + item.getHeight() / 2f, x = item.getWidth() * 0.9f, step = item.getWidth() * 0.08f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * step, y, 0));
        }
        // The UP comes 10 ms after the last move, at the last move's x, so the gesture ends as a
        // fling left.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 10 * step, y, 0));
        // A full second lets the swipe animation run out and the confirm dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void rowExpandsCollapsesAndSwipesAway() throws Exception {
        ContestNotificationActivity activity = openInbox();
        NotificationFYIViewHolder first = row(activity, 0);
        assertEquals("A new benefit for you", ((TextView) first.itemView.findViewById(R.id.notification_title_text)).getText().toString());
        first.headerLayout.performClick();
        assertEquals(View.VISIBLE, first.detailsLayout.getVisibility());
        // The expand animation settles before the second click, or the collapse could act on a
        // half-open row.
        shadowOf(Looper.getMainLooper()).idle();
        first.headerLayout.performClick();
        assertEquals(View.GONE, first.detailsLayout.getVisibility());

        // A swipe on the first row asks first; yes deletes it here and on the server.
        swipeLeft(activity.findViewById(R.id.notification_recycler_view), first.itemView);
        // The dialog is read right after the swipe. Without the yes, nothing would be deleted.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        TestBackend.await(() -> !updates.isEmpty());
        assertEquals(ContestNotificationAction.CLEAR_NOTIFICATION, updates.get(0).action);
        assertEquals("N1001", updates.get(0).notificationId);
        // Of the three, N1001 is gone and N1002 has moved to the top.
        assertEquals(2, activity.notifications.size());
        assertEquals("N1002", activity.notifications.get(0).getNotificationId());
    }

    @Test
    public void notificationIsMarkedAndOpensItsTarget() throws Exception {
        ContestNotificationActivity activity = openInbox();
        // "Mark as read" on the unread one, then "mark as unread", are stored on the server.
        View mark = row(activity, 0).itemView.findViewById(R.id.markAsReadBtn);
        // The same button toggles. The first click reads the row, and the second click marks it
        // unread again.
        mark.performClick();
        TestBackend.await(() -> updates.size() == 1);
        assertEquals(ContestNotificationAction.READ_NOTIFICATION, updates.get(0).action);
        assertEquals("N1001", updates.get(0).notificationId);
        mark.performClick();
        TestBackend.await(() -> updates.size() == 2);
        assertEquals(ContestNotificationAction.UNREAD_NOTIFICATION, updates.get(1).action);
        // After the toggle, the row's flag is back to "N". That flag is what keeps the toolbar's
        // mark-all shown.
        assertEquals("N", activity.notifications.get(0).getReadFlag());
        // The toolbar's "mark all read" shows while one is unread, and reads them all.
        TextView all = ((VirginToolbarExtended) activity.findViewById(R.id.toolbar)).getTextButton();
        assertEquals(View.VISIBLE, all.getVisibility());
        all.performClick();
        TestBackend.await(() -> updates.size() == 3);
        // A mark-all update carries "ALL" instead of a single notification id.
        assertEquals("ALL", updates.get(2).notificationId);
        assertEquals("Y", activity.notifications.get(0).getReadFlag());

        // Until the changed list is laid out again, its rows have no position and taps on them do nothing.
        NotificationFYIViewHolder first = row(activity, 0);
        // The holder is fetched before the change notice, so the clicks below act on a row that
        // has lost its position.
        activity.notificationAdapter.notifyDataSetChanged();
        first.itemView.findViewById(R.id.actionBtn).performClick();
        first.itemView.findViewById(R.id.markAsReadBtn).performClick();
        assertEquals("Y", activity.notifications.get(0).getReadFlag());

        // Claim offer opens the offer; a web link opens the web page; a deep link goes through the launcher.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows in order are a claim offer (0), a web link (1) and a deep link (2).
        row(activity, 0).itemView.findViewById(R.id.actionBtn).performClick();
        Intent offer = TestBackend.lastStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("1001", offer.getStringExtra("offer-id"));
        shadowOf(Looper.getMainLooper()).idle();
        row(activity, 1).itemView.findViewById(R.id.actionBtn).performClick();
        Intent web = TestBackend.lastStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        row(activity, 2).itemView.findViewById(R.id.actionBtn).performClick();
        Intent link = TestBackend.lastStartedActivity();
        assertEquals(DeepLinkLaunchActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("mybenefits://benefits", link.getDataString());
    }
}
