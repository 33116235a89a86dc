package app.tasks;

import app.reactive.ScheduledObserver;

/** Hands one value to the scheduled observer's downstream (kind 28); the flag is not read. */
public final class NextRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public NextRunnable(Object owner, Object value, int kind, boolean ignored) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    /**
     * owner has to be a ScheduledObserver; the value goes to its downstream on whichever thread
     * runs this.
     */
    @Override
    public void run() {
        ((ScheduledObserver) this.owner).downstream.onNext(this.value);
    }
}
