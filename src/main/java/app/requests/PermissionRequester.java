package app.requests;

/**
 * Asks for runtime permissions on behalf of a screen; callback is the screen's PermissionHelper,
 * which answers the checks and takes the results.
 */
public abstract class PermissionRequester {
    /**
     * Typed as Object; subclasses such as PermissionChecker cast it to PermissionHelper.
     */
    public final Object callback;

    protected PermissionRequester(Object callback) {
        this.callback = callback;
    }
}
