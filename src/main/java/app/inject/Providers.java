package app.inject;

import javax.inject.Provider;

/**
 * Wraps a provider so that it builds its value once, on the first get, and hands out that same
 * value afterwards.
 */
public final class Providers {

    public static Provider singleton(final Provider delegate) {
        return new Provider() {
            private Object instance;

            @Override
            public synchronized Object get() {
                // A null from the delegate is not kept, so the next get calls the delegate again.
                // Synchronized, so only one thread builds the value.
                if (instance == null) {
                    instance = delegate.get();
                }
                return instance;
            }
        };
    }
}
