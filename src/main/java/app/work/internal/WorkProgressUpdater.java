package app.work.internal;

import logging.LogManager;

public final class WorkProgressUpdater {

    static {
        // This only registers the log tag; the class has no members.
        LogManager.tag("WorkProgressUpdater");
    }

}
