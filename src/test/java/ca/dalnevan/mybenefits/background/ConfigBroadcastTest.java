package ca.dalnevan.mybenefits.background;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The config broadcast (MultiEventReceiver kind 6): Welcome shows its loading overlay and asks for
 * the config; SystemConfigTask's local broadcast reaches the receiver, which dismisses it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigBroadcastTest {

    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void configBroadcastDismissesWelcomeLoading() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Shown during setup, before any service ran; services run only inside await.
        assertTrue(welcome.loadingDialog.showing);
        // await runs the GET_CONFIG service and the main looper until the broadcast has dismissed
        // the overlay.
        TestBackend.await(() -> !welcome.loadingDialog.showing);
        assertFalse(welcome.loadingDialog.isAdded());
    }

    @Test
    public void failedConfigStillDismissesLoading() throws Exception {
        // The server is gone before the screen starts, so the config call fails; the overlay must
        // still close.
        backend.stop();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(welcome.loadingDialog.showing);
        TestBackend.await(() -> !welcome.loadingDialog.showing);
    }
}
