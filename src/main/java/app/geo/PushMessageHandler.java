/*
 * Passes each received push message on by calling its b() method, and leaves the second callback,
 * b(), as a no-op.
 */
package app.geo;

import R6.f_2;

import com.urbanairship.push.PushMessage;

public final class PushMessageHandler implements p7.c_2, f_2 {

    @Override
    public final void a(PushMessage message) {
        message.b();
    }

    @Override
    public final void b() {
    }
}
