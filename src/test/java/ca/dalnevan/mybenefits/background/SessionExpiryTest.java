package ca.dalnevan.mybenefits.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.VirginApplication;
import ca.dalnevan.mybenefits.models.AccountType;
import ca.dalnevan.mybenefits.models.Auth;
import ca.dalnevan.mybenefits.network.service.NetworkService;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import com.urbanairship.UAirship;

import events.SslErrorEvent;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tasks.CacheType;

/**
 * Session expiry: a task whose token the backend no longer knows posts SessionExpiredEvent; the
 * resumed screen's SessionEventHandler resets the user data and clears the task back to Welcome.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    private TestBackend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void unknownTokenResetsUserDataAndLeadsToWelcome() throws Exception {
        // A token the local backend does not know; the number is ten digits, the form the app
        // stores.
        VirginApplication.getComponent(app).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK-NO-SUCH-SESSION").setProfileId(1).setAccountType(AccountType.POSTPAID));
        // Set beforehand so the last check can see the reset empty it.
        UAirship.h().i.p(Collections.singleton("member"));
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Drops Welcome's own starts, so the next one recorded comes from the session handler.
        shadowOf(app).clearNextStartedActivities();

        NetworkService.startTask(app, CacheType.GET_MY_BENEFITS_ACTIVE);
        Intent[] next = new Intent[1];
        // A one-slot array, since the lambda cannot assign a local variable.
        TestBackend.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);

        assertEquals(WelcomeActivity.class.getName(), next[0].getComponent().getClassName());
        int newClearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masked, so other flags may be set as well; both of these must be.
        assertEquals(newClearTask, next[0].getFlags() & newClearTask);
        assertNull(VirginApplication.getComponent(app).getDataCache().getCached(Auth.class));
        assertTrue(UAirship.h().i.n().isEmpty());
    }

    /** The SSL failure BaseNetworkTask posts: user data reset, the forced-update dialog, then Welcome asked to upgrade. */
    @Test
    public void sslFailureResetsUserDataAndOffersTheUpgrade() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The start's tasks run to their end first, so none of them stores a session after the reset.
        TestBackend.loadConfig(app);
        VirginApplication.getComponent(app).getDataCache().save(new Auth().setMdn("4165550100")
                .setToken("TK4165550100A").setProfileId(1).setAccountType(AccountType.POSTPAID));
        // The cache writes on its own thread; the session is on disk before the failure, as on a device.
        TestBackend.await(() -> new File(app.getFilesDir(), "Auth.json").exists());
        // Only starts after the failure count from here on.
        shadowOf(app).clearNextStartedActivities();

        // Posted straight on the bus, as BaseNetworkTask posts it on an SSL failure.
        VirginApplication.getComponent(app).getEventBus().post(new SslErrorEvent());
        TestBackend.await(() -> VirginApplication.getComponent(app).getDataCache().getCached(Auth.class) == null);
        // The most recent dialog shown, which must be the forced-update one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click posts the start of Welcome; idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a Bundle under "should-upgrade" holding a boolean of the same key.
        assertTrue(next.getBundleExtra("should-upgrade").getBoolean("should-upgrade"));
    }
}
