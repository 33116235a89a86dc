package network;

import android.os.Handler;

/** Target of MultiEventReceiver kind 5: connectivity (9) and airplane-mode (10) messages go to handler. */
public final class ConnectivityHandler {

    /**
     * Starts null; it must be assigned before any message is posted to it.
     */
    public Handler handler;
}
