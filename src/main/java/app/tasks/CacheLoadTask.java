package app.tasks;

import android.content.Context;
import android.os.Handler;

import app.shared.DataCache;
import app.shared.DataCallback;

/**
 * Reads one cached object from its file on the cache's worker thread and hands it to the callback
 * on the main thread: onDataLoaded with the object, or onDataMissing when there is none.
 */
public final class CacheLoadTask implements Runnable {

    public final Context context;
    public final Handler mainHandler;
    public final Class cls;
    public final DataCallback callback;

    public CacheLoadTask(Context context, Handler mainHandler, Class cls, DataCallback callback) {
        this.context = context;
        this.mainHandler = mainHandler;
        this.cls = cls;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object loaded;
        try {
            loaded = DataCache.readFromFile(context, cls);
        } catch (Exception e) {
            loaded = null;
        }
        final Object result = loaded;
        // The callback runs on the main thread, so adapters can update views; each run calls
        // exactly one of the two methods.
        mainHandler.post(() -> {
            if (result != null) {
                callback.onDataLoaded(result);
            } else {
                callback.onDataMissing();
            }
        });
    }
}
