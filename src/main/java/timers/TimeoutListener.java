package timers;

/** Told when the work with this id has run past its time limit (app.work.internal.WorkTimer). */
public interface TimeoutListener {
    /**
     * Gets only the id; finding the work from it is up to the listener.
     */
    void onTimeLimitExceeded(String workSpecId);
}
