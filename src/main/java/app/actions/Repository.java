package app.actions;

import app.collect.immutable.ImmutableSnapshot;

/** Owner of a store that takes whole snapshots. */
public final class Repository {

    public interface Store {
        void update(ImmutableSnapshot snapshot);
    }

    /**
     * Public and unset here, so it stays null until something assigns it.
     */
    public Store store;
}
