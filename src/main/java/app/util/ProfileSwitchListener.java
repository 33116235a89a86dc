package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * A pair of handlers (kind 19: the Nearby searches): workerHandler runs work on a background
 * thread, resultHandler brings the result back to the main thread.
 */
public final class ProfileSwitchListener {
    public final int kind;
    public final Handler workerHandler;
    public final Handler resultHandler;

    public ProfileSwitchListener(int kind) {
        this.kind = kind;
        HandlerThread thread = new HandlerThread("nearby-search");
        // The thread is started before getLooper, which returns null for a thread that was never
        // started; getLooper then waits until the looper exists.
        thread.start();
        this.workerHandler = new Handler(thread.getLooper());
        this.resultHandler = new Handler(Looper.getMainLooper());
    }
}
