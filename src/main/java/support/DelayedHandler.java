package support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the Runnable carried by a delayed message on the main thread (message 1: the scroll to
 * the next category of PersonalizationActivity).
 */
public final class DelayedHandler extends Handler {

    public DelayedHandler() {
        // Bound to the main looper, so messages run on the UI thread whichever thread sent them.
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages that carry no Runnable are ignored.
        if (msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
        }
    }
}
