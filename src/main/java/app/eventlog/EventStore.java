package app.eventlog;

/** The analytics event table: its database and insert adapter; the oldest events go past the size limit. */
public abstract class EventStore {

    public Object database;
    public Object dao;

    public abstract void trimToSize(int maxSize);

    /**
     * Only forwards to trimToSize. The store decides what the limit means.
     */
    public static void enforceMaxSize(EventStore store, int maxSize) {
        store.trimToSize(maxSize);
    }
}
