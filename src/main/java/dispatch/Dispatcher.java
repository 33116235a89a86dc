package dispatch;

/** Hands its work, by kind, to its scheduler (MultiTaskRunnable kind 3 schedules kind 8). */
public abstract class Dispatcher {
    public Object scheduler;

    /**
     * kind selects the work; each subclass defines which kinds it handles.
     */
    public abstract void dispatch(int kind);
}
