package snapshot;

import java.util.Map;

/** Writes a snapshot of the cached keys under the given key. */
public interface CacheWriter {
    /**
     * values is a raw Map; callers decide its key and value types.
     */
    void write(String key, Map values, boolean options);
}
