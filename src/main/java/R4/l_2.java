package R4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Crashlytics' controller (Firebase Crashlytics is not served): m sends reports, e is its
 * background worker.
 */
public final class l_2 {

    public final ReportingCoordinator m = new ReportingCoordinator();
    /**
     * A worker of its own, separate from the core's, so its tasks are ordered apart from the
     * core's.
     */
    public final CrashlyticsWorker e = new CrashlyticsWorker();

    /** Logs the app-exception analytics event; there is no analytics to log to, so it completes at once. */
    public static Task a(l_2 controller) {
        // The controller is ignored, and callers get an already completed task with a null result.
        return Tasks.forResult(null);
    }
}
