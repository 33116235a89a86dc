package ca.dalnevan.mybenefits.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.geo.PushMessageHandler;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;
import com.urbanairship.push.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Push: the application takes off through the manifest's autopilot, which registers the offer
 * channel and the app's PushMessageHandler; a received push is handed to that handler.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceivedTest {

    @Test
    public void takeOffRegistersTheOfferChannelAndHandlerAndAPushReachesIt() {
        // No TestBackend here: this test uses only the push setup made at application start.
        PushManager push = UAirship.h().h_2;
        assertEquals("My Benefits Offer", push.n.channels.get("customChannel").name.toString());
        assertTrue(push.getUserNotificationsEnabled());
        assertTrue(push.r.get(0) instanceof PushMessageHandler);
        assertTrue(push.p instanceof PushMessageHandler);

        Bundle payload = new Bundle();
        // The alert text is the only payload; the handler must accept a push without other extras.
        payload.putString(PushMessage.EXTRA_ALERT, "A new offer is waiting");
        PushMessage message = new PushMessage(payload);
        // Handed straight to receive(), with no transport in between.
        push.receive(message);
        assertEquals("A new offer is waiting", message.b());
    }
}
