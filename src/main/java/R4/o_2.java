package R4;

/**
 * Crashlytics' breadcrumb handler (Firebase Crashlytics is not served): hands breadcrumbs to the
 * core in a.
 */
public final class o_2 {

    /**
     * The core whose log this handler feeds; it is fixed at construction.
     */
    public final q_2 a;

    public o_2(q_2 core) {
        this.a = core;
    }
}
