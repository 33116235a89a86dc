/*
 * Runnable that settles its future at once unless the work is expedited on an older platform. In
 * that case it posts the first ForegroundUpdateStep to the main thread executor and registers a
 * second step to run on the same executor once the intermediate future completes.
 */
package app.work.internal;

import android.content.Context;

import androidx.work.ListenableWorker;

import executors.MainThreadExecutor;
import fromScreen.PlatformVersion;
import futures.ResultFuture;
import logging.LogManager;
import model.ChainState;
import model.WorkSpec;

public final class WorkForegroundRunnable implements Runnable {

    public static final String TAG = LogManager.tag("WorkForegroundRunnable");
    public final ResultFuture future = new ResultFuture();
    public final Context context;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final WorkForegroundUpdater foregroundUpdater;
    public final ChainState taskExecutor;

    public WorkForegroundRunnable(
            Context context,
            WorkSpec workSpec,
            ListenableWorker worker,
            WorkForegroundUpdater foregroundUpdater,
            ChainState taskExecutor
    ) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }


    @Override
    public void run() {
        // Non-expedited work, or any work on a recent platform, needs no extra step, so the future
        // completes with null.
        if (!workSpec.expedited || PlatformVersion.isRecent()) {
            future.set(null);
            return;
        }
        final ResultFuture updateFuture = new ResultFuture();
        ((MainThreadExecutor) taskExecutor.mainThreadExecutor).execute(new ForegroundUpdateStep(this,updateFuture,0));
        updateFuture.addListener(new ForegroundUpdateStep(this,updateFuture,1), (MainThreadExecutor) taskExecutor.mainThreadExecutor);
    }
}
