package permissions;

/**
 * A screen that checks and asks for runtime permissions.
 */
public interface PermissionHost {

    boolean hasPermission(String permission);

    /**
     * The result comes back with this requestCode, which is how it is matched to this request.
     */
    void requestAppPermissions(String[] permissions, int requestCode);

    boolean shouldShowRationale(String permission);
}
