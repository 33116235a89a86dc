package R4;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Crashlytics' core (Firebase Crashlytics is not served): d is its start time in milliseconds, o
 * its workers; logged lines are kept in memory as "elapsed-ms message".
 */
public final class q_2 {

    public final long d = System.currentTimeMillis();
    public final CrashlyticsWorkers o = new CrashlyticsWorkers();
    /**
     * Copy-on-write, so log tasks can add lines while others read them, without locking.
     */
    public final List<String> logs = new CopyOnWriteArrayList<>();
}
