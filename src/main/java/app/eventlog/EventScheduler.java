package app.eventlog;

import java.util.concurrent.TimeUnit;

import app.common.PreferenceStore;

/** Stores analytics events under lock and schedules their upload. */
public abstract class EventScheduler {

    /**
     * One lock per scheduler. Code that stores events should hold it.
     */
    public final Object lock = new Object();
    public EventStore store;
    public PreferenceStore preferences;

    public abstract void scheduleUpload(long delay, TimeUnit unit);
}
