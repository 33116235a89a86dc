package listeners;

/** Connectivity listener of ConnectivityMonitor: the lock object and the tracker of its requests. */
public final class RequestManagerHolder {

    /**
     * Both are held as Object and cast by their users.
     */
    public Object requestManager;
    public Object requestTracker;
}
