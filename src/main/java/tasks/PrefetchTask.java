package tasks;

/** A TaskBase that MultiTaskRunnable queues a TaskAction on. */
public abstract class PrefetchTask extends TaskBase {
}
