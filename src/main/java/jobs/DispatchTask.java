package jobs;

import dispatch.Dispatcher;

/** Runs the dispatcher's work of the given kind on the thread it is scheduled on. */
public final class DispatchTask implements Runnable {
    public final Dispatcher dispatcher;
    public final int kind;

    public DispatchTask(Dispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Runs on whichever thread executes this task, passing the kind through unchanged.
        this.dispatcher.dispatch(this.kind);
    }
}
