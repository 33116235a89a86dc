package flush;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import requests.WriteRequest;
import snapshot.CacheSnapshot;

/** A key cache whose dirty snapshot (marked) is written out by MultiTaskRunnable kind 4. */
public final class CacheFlushTask {
    /**
     * Empty until a flush is pending.
     */
    public final AtomicReference pendingFlush = new AtomicReference();
    /**
     * Starts with an empty snapshot, unmarked.
     */
    public final AtomicMarkableReference<CacheSnapshot> cache = new AtomicMarkableReference<>(new CacheSnapshot(), false);
    public WriteRequest request;
    public boolean options;
}
