package snapshot;

import java.util.HashMap;
import java.util.Map;

/** The cached keys and values; copied under its own lock. */
public final class CacheSnapshot {
    /**
     * A plain HashMap, so every read or write must hold the snapshot's lock.
     */
    public final Map<String, String> entries = new HashMap<>();
}
