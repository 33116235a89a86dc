package R4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Crashlytics' report sender (Firebase Crashlytics is not served): there is no server to send
 * reports to, so sending completes at once.
 */
public final class ReportingCoordinator {

    /**
     * The executor and session id are ignored. The task is already successful, with a null result.
     */
    public Task x(Executor executor, String sessionId) {
        return Tasks.forResult(null);
    }
}
