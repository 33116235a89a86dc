package localtasks;

import android.content.Context;

import background.BackgroundTask;

import ca.dalnevan.mybenefits.network.service.NetworkService;

/**
 * A NetworkService task that is not a benefits API call. NetworkService runs it even when its
 * type is cached.
 */
public abstract class LocalTask extends BackgroundTask {

    public final NetworkService service;
    /**
     * The NetworkService start id this task finishes.
     */
    public final int startId;
    public final Context context;

    public LocalTask(NetworkService service, int startId, Context context) {
        super(service, startId);
        this.service = service;
        this.startId = startId;
        this.context = context;
    }

    @Override
    public void onFinish() {
        // The start id is marked before the base class finishes.
        service.markTaskCached(startId);
        super.onFinish();
    }
}
