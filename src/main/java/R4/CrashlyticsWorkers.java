package R4;

/**
 * Crashlytics' workers (Firebase Crashlytics is not served): a is the common worker.
 */
public final class CrashlyticsWorkers {

    /**
     * Created with the holder, so all users of this holder share one single-threaded worker.
     */
    public final CrashlyticsWorker a = new CrashlyticsWorker();
}
