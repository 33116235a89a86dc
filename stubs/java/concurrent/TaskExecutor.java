package concurrent;

import java.util.concurrent.Executor;

/**
 * Part of the stand-in for the Urban Airship SDK (not served here), under the name the app's code
 * imports: the executor channel registration runs on. This stand-in runs each task at once on the
 * calling thread.
 */
public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
