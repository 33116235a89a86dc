package app.di;

import ca.dalnevan.mybenefits.VirginApplication;

/**
 * The application module: holds the application that the app-wide providers are built from.
 */
public final class ActivityRef {

    /**
     * Providers get system services from this application.
     */
    public final VirginApplication value;

    public ActivityRef(VirginApplication value) {
        this.value = value;
    }
}
