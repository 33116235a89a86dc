package app.cache;

import java.util.Set;

/** Owner of a cache that takes whole sets. */
public final class CacheOwner {

    public interface Cache {
        void put(Set values);
    }

    /**
     * Null until assigned. put takes the whole set each time.
     */
    public Cache dataCache;
}
