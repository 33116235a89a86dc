package ca.dalnevan.mybenefits.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import ca.dalnevan.mybenefits.TestBackend;
import ca.dalnevan.mybenefits.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A started BaseActivity binds BoundService through its ServiceHostConnection and unbinds on stop. */
@RunWith(RobolectricTestRunner.class)
public class BoundServiceTest {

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
    public void startBindsAndStopUnbinds() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        // The connection callback is posted to the main looper; idling delivers it before isBound
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isBound);
        // get(0) takes the first connection bound, so Welcome's must be the only one bound before
        // it.
        assertEquals(welcome.serviceConnection, shadowOf(app).getBoundServiceConnections().get(0));

        // Pause comes before stop, as in the real lifecycle; the unbind happens on stop.
        controller.pause().stop();
        assertFalse(welcome.isBound);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(welcome.serviceConnection));
    }
}
