package app.work.internal;

import timers.TimeoutListener;

/**
 * The timeout task WorkTimer schedules for one work id: when it fires while still registered, the
 * id's tracker and listener are removed and the listener is told.
 */
public final class MessageFilter implements Runnable {

    public final WorkTimer timer;
    public final String workSpecId;

    public MessageFilter(WorkTimer timer, String workSpecId) {
        this.timer = timer;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        TimeoutListener listener = null;
        // Both maps change only under the timer's lock. If the id was already removed, this run
        // does nothing and no listener is told.
        synchronized (this.timer.lock) {
            if (this.timer.timeouts.remove(this.workSpecId) != null) {
                listener = (TimeoutListener) this.timer.listeners.remove(this.workSpecId);
            }
        }
        // The listener is called after the lock is released, so it may call back into the timer.
        if (listener != null) {
            listener.onTimeLimitExceeded(this.workSpecId);
        }
    }
}
