/*
 * Runs GiveFeedbackActivity under Robolectric after TestBackend.loadConfig. The test registers on
 * the app's event bus and takes any FeedbackReceivedEvent in events as the sign that the backend
 * accepted the feedback. One test checks that an empty text starts no GiveFeedbackService and that
 * a text does lead to an event. The other stops the server before sending and expects an error
 * dialog and no event.
 */
package ca.dalnevan.mybenefits.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.settings.GiveFeedbackActivity;
import ca.dalnevan.mybenefits.settings.remote.GiveFeedbackService;

import com.squareup.otto.Subscribe;

import events.FeedbackReceivedEvent;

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

/** Settings, writing feedback: an empty text sends nothing; a text goes out as FEEDBACK/SAVE; an unreachable server shows an error. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private TestBackend backend;
    /**
     * Filled by onFeedback; it stays empty unless the feedback was accepted.
     */
    private final List<Object> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Subscribe
    public void onFeedback(FeedbackReceivedEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
        VirginApplication.getComponent(context).getEventBus().register(this);
    }

    @After
    public void tearDown() {
        VirginApplication.getComponent(context).getEventBus().unregister(this);
        backend.stop();
    }

    @Test
    public void emptyFeedbackIsRefusedThenFeedbackIsSent() throws Exception {
        TestBackend.loadConfig(context);
        GiveFeedbackActivity activity = Robolectric.buildActivity(GiveFeedbackActivity.class,
                new Intent(context, GiveFeedbackActivity.class)).setup().get();
        // The send tap with an empty text; the loop below drains every started service and fails
        // if any of them is GiveFeedbackService.
        activity.findViewById(R.id.button).performClick();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertNotEquals(GiveFeedbackService.class.getName(), started.getComponent().getClassName());
        }

        shadowOf(Looper.getMainLooper()).idle();
        // Ticking the box to be contacted shows it ticked.
        activity.findViewById(R.id.lnrlConditionContainer).performClick();
        // The ticked state is checked by the drawable's source resource id.
        assertEquals(R.drawable.ic_check_selected, shadowOf(((ImageView) activity.findViewById(R.id.contactedImageView)).getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.editText)).setText("Great app");
        assertTrue(activity.findViewById(R.id.button).isEnabled());
        activity.findViewById(R.id.button).performClick();
        // Polled because the send and its reply are asynchronous.
        TestBackend.await(() -> !events.isEmpty());
    }

    @Test
    public void feedbackThatCannotReachTheServerShowsAnError() throws Exception {
        TestBackend.loadConfig(context);
        GiveFeedbackActivity activity = Robolectric.buildActivity(GiveFeedbackActivity.class,
                new Intent(context, GiveFeedbackActivity.class)).setup().get();
        // Only the server is stopped; the backend object is still stopped in tearDown.
        backend.server.stop();
        ((EditText) activity.findViewById(R.id.editText)).setText("Great app");
        activity.findViewById(R.id.button).performClick();
        // Polls until the latest dialog is a showing AlertDialog, then checks that no event
        // arrived.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(events.isEmpty());
    }
}
