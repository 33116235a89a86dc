/*
 * Names each thread it creates with a running counter, so the first is
 * WorkManager-WorkTimer-thread-0 and the next ends in 1.
 */
package app.work.internal;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class WorkTimerThreadFactory implements ThreadFactory {

    public int threadCount;

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        thread.setName("WorkManager-WorkTimer-thread-" + threadCount);
        threadCount++;
        return thread;
    }
}
