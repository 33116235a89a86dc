package V4;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Listens to the SMS user-consent start task: kind 23 its success, kind 24 its failure.
 */
public final class TaskListener implements OnSuccessListener<Void>, OnFailureListener {
    /**
     * kind is not read. Both callbacks only log, so neither success nor failure changes anything
     * else.
     */
    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Void unused) {
        Log.d("SmsRetriever", "SMS user consent started");
    }

    @Override
    public final void onFailure(Exception e) {
        // The exception is logged with its stack trace and not rethrown.
        Log.d("SmsRetriever", "SMS user consent failed to start", e);
    }
}
