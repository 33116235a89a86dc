/*
 * Per-work-spec timeout tracker. startTimer registers a MessageFilter and a listener under the
 * work spec id and schedules the filter on a single background thread to run ten minutes later;
 * stopTimer drops both entries. Both methods change the maps only while holding lock.
 */
package app.work.internal;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import androidx.work.Logger;
import timers.TimeoutListener;

public final class WorkTimer {

    public static final String TAG = Logger.tagWithPrefix("WorkTimer");

    public final HashMap timeouts;
    public final HashMap listeners;
    public final Object lock;
    public final ScheduledExecutorService executor;

    public WorkTimer() {
        WorkTimerThreadFactory threadFactory = new WorkTimerThreadFactory();
        // Thread names start counting from 0.
        threadFactory.threadCount = 0;
        this.timeouts = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
        executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public void startTimer(final String workSpecId, TimeoutListener listener) {
        synchronized (this.lock) {
            Logger.get().debug(TAG, "Starting timer for " + workSpecId);
            // Restarting the same id first clears the previous tracker and listener, so at most
            // one pair per id is kept in the maps.
            stopTimer(workSpecId);
            MessageFilter timeoutTracker = new MessageFilter(this, workSpecId);
            timeouts.put(workSpecId, timeoutTracker);
            listeners.put(workSpecId, listener);
            // Fires after ten minutes.
            executor.schedule(timeoutTracker, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public void stopTimer(final String workSpecId) {
        synchronized (this.lock) {
            MessageFilter runnable = (MessageFilter) timeouts.remove(workSpecId);
            if (runnable != null) {
                Logger.get().debug(TAG, "Stopping timer for " + workSpecId);
                // The listener is removed only when a tracker existed; an unknown id changes
                // nothing.
                listeners.remove(workSpecId);
            }
        }
    }
}
