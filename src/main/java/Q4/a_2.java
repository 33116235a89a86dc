package Q4;

import R4.o_2;

/**
 * Crashlytics' breadcrumb source (Firebase Crashlytics is not served): registers the handler that
 * breadcrumbs go to.
 */
public interface a_2 {

    /**
     * Takes the handler that holds the core, which is how breadcrumbs reach the core.
     */
    void c(o_2 handler);
}
