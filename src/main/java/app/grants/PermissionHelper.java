package app.grants;

import app.shared.BaseFragment;

/**
 * The location permission as a fragment sees it: the checks go to the fragment (a PermissionHost)
 * and the results to its onFlagsChanged, one flag for each permission asked for.
 */
public final class PermissionHelper {
    /**
     * Only fine location is asked for, so onPermissionResults gets a single flag at index 0.
     */
    public static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION"};

    public final BaseFragment host;

    public PermissionHelper(BaseFragment host) {
        this.host = host;
    }

    public final boolean shouldShowRationale(String permission) {
        return host.shouldShowRationale(permission);
    }

    public final boolean isPermissionGranted(String permission) {
        return host.hasPermission(permission);
    }

    public final void onPermissionResults(boolean[] granted) {
        host.onFlagsChanged(granted);
    }

    /**
     * The system asks again, with its own explanation when the member declined before.
     */
    public final void showRationale() {
        // Request code 1 is the same one PermissionChecker uses, and its handlePermissionsResult
        // does not check the code.
        host.requestAppPermissions(LOCATION, 1);
    }
}
