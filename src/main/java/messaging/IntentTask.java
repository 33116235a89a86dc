package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent handed to a service, completed when the service is done with it. */
public final class IntentTask {
    public final Intent intent;
    /**
     * Each task has its own source. Calling setResult a second time throws, so only one party
     * should complete it.
     */
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();

    public IntentTask(Intent intent) {
        this.intent = intent;
    }
}
