package app.analytics;

import app.eventlog.EventScheduler;

/** Library analytics: the event scheduler and the current session id. */
public final class AnalyticsJob {

    /**
     * Stores events under its lock and schedules their upload; see EventScheduler.
     */
    public EventScheduler scheduler;
    public String sessionId;
}
