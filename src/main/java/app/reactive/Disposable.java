package app.reactive;

public class Disposable {
    public Runnable onDispose;
    public boolean disposed;
    
    public Disposable() {
        this.disposed = false;
    }

    /**
     * The callback runs at most once; if it throws, neither field changes, so the next call runs
     * it again.
     */
    public synchronized void dispose() {
        final Runnable onDispose = this.onDispose;
        if (onDispose != null) {
            onDispose.run();
            this.onDispose = null;
        }
        this.disposed = true;
    }

    public final synchronized boolean isDisposed() {
        return this.disposed;
    }

    // Leaves the fields at their defaults; the argument is not used.
    public Disposable(int i) {}

}
