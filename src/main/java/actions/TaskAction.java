package actions;

import tasks.TaskBase;

/** An action queued on the task it belongs to. */
public final class TaskAction {
    /**
     * The task this action is queued on; it is fixed at construction.
     */
    public final TaskBase task;

    public TaskAction(TaskBase task) {
        this.task = task;
    }
}
