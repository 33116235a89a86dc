package callbacks;

import app.nearby.ListResultCallback;

import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * Hands a background result to the main thread (kind 12: a filtered location list to its
 * ListResultCallback, if that screen is still there).
 */
public final class PostedTask implements Runnable {
    public final int kind;
    /**
     * get() gives null once the reference is cleared, and the result is then dropped.
     */
    public final Reference target;
    public final ArrayList result;

    public PostedTask(int kind, Reference target, ArrayList result) {
        this.kind = kind;
        this.target = target;
        this.result = result;
    }

    @Override
    public void run() {
        // kind is not consulted; the target is always cast to ListResultCallback.
        ListResultCallback callback = (ListResultCallback) target.get();
        if (callback != null) {
            callback.onResultsReady(result);
        }
    }
}
