package background;

import android.provider.Settings;

import ca.dalnevan.mybenefits.network.service.NetworkService;

/**
 * A unit of NetworkService work, run on its thread pool for one service start id; onFinish lets
 * the service stop once nothing else is running.
 */
public abstract class BackgroundTask implements Runnable {

    private final NetworkService owner;
    // The device id the unique source id of each request is built from.
    public final String sourceId;

    public BackgroundTask(NetworkService service, int requestId) {
        this.owner = service;
        // Read once, when the task is made, and shared by every request this task builds.
        this.sourceId = Settings.Secure.getString(service.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void onStart() {
    }

    public abstract void execute();

    public void onFinish() {
        owner.maybeStop();
    }

    @Override
    public void run() {
        // onFinish is in finally, so the service is asked to stop even when execute throws.
        // onStart is outside the try, so if onStart throws, onFinish is skipped.
        onStart();
        try {
            execute();
        } finally {
            onFinish();
        }
    }
}
