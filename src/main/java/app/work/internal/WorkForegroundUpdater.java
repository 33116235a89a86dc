/*
 * Bundles what a foreground update needs: the WorkSpecDao taken from the work database, the
 * foreground processor and the task executor state. The static block only computes a log tag and
 * keeps no result.
 */
package app.work.internal;

import androidx.work.impl.WorkDatabase;

import dao.WorkSpecDao;
import logging.LogManager;
import model.ChainState;
import processing.ForegroundProcessor;

public final class WorkForegroundUpdater {

    static {
        LogManager.tag("WMFgUpdater");
    }

    public final WorkSpecDao workSpecDao;
    public final ForegroundProcessor foregroundProcessor;
    public final ChainState taskExecutor;

    public WorkForegroundUpdater(
            WorkDatabase workDatabase,
            ForegroundProcessor foregroundProcessor,
            ChainState taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.u();
    }
}
