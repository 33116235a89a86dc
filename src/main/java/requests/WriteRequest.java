package requests;

import snapshot.CacheWriter;

/** Where a cache flush goes: the writer and the key it writes under. */
public final class WriteRequest {
    /**
     * Both fields are public, mutable and null until assigned.
     */
    public CacheWriter writer;
    public String key;
}
