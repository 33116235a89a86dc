package tasks;

import actions.TaskAction;

/** A task whose follow-up actions are queued on it (MultiTaskRunnable kinds 2, 12, 13). */
public abstract class TaskBase {
    /**
     * Each subclass decides when a queued action runs.
     */
    public abstract void enqueue(TaskAction action);
}
