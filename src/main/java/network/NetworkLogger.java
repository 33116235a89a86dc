package network;

/** Shared log line builder read by MultiEventReceiver kind 5. */
public final class NetworkLogger {

    /**
     * A single static builder shared by all readers. StringBuilder is not synchronized, so keep
     * its use on one thread.
     */
    public static final StringBuilder sharedBuilder = new StringBuilder();
}
