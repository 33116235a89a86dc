package R4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A Crashlytics background worker (Firebase Crashlytics is not served): runs tasks one at a time
 * on its executor a.
 */
public final class CrashlyticsWorker {

    /**
     * A single thread, so tasks run in submission order and never overlap.
     */
    public final Executor a = Executors.newSingleThreadExecutor();

    public void a(Runnable task) {
        a.execute(task);
    }
}
