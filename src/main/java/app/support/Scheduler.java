package app.support;

import android.os.Handler;
import android.os.Looper;

import app.reactive.Disposable;

/**
 * Runs work on a looper's thread (kind 14: the controller's background looper). Disposing the
 * returned handle drops the work if it has not run yet.
 */
public final class Scheduler {
    public final Handler handler;
    public final int kind;

    public Scheduler(Looper looper, int kind) {
        this.handler = new Handler(looper);
        this.kind = kind;
    }

    public Disposable schedule(final Runnable runnable) {
        // Posted at once. Disposing removes the work only while it is still queued; it cannot stop
        // a run in progress.
        this.handler.post(runnable);
        Disposable handle = new Disposable();
        handle.onDispose = new Runnable() {
            @Override
            public void run() {
                // removeCallbacks drops every pending post of this same runnable, not only the one
                // made here.
                handler.removeCallbacks(runnable);
            }
        };
        return handle;
    }
}
