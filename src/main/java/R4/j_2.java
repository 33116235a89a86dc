package R4;

/**
 * The Crashlytics controller's crash-time task (Firebase Crashlytics is not served): e is its
 * controller.
 */
public final class j_2 {

    /**
     * Only holds the controller; this task does no work of its own.
     */
    public final l_2 e;

    public j_2(l_2 controller) {
        this.e = controller;
    }
}
