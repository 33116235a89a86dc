package app.loader;

import java.util.concurrent.atomic.AtomicBoolean;

/** A background load: once done, its result goes to the dispatcher as complete or cancelled; state 3 is finished. */
public final class LoadTask {

    public interface Dispatcher {
        void dispatchOnCancelled(LoadTask task, Object data);

        void dispatchOnLoadComplete(LoadTask task, Object data);
    }

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public Dispatcher dispatcher;
    /**
     * volatile, so a state written by one thread is seen by others without locking; 3 marks
     * finished.
     */
    public volatile int state;
}
