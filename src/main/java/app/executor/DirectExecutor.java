/*
 * Runs each task synchronously on the caller's thread before execute returns; INSTANCE is one
 * shared instance.
 */
package app.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final static DirectExecutor INSTANCE = new DirectExecutor();
    
    @Override
    public final void execute(final Runnable runnable) {
        runnable.run();
    }

}
