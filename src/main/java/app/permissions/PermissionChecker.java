package app.permissions;

import android.app.Fragment;
import android.content.pm.PackageManager;

import app.grants.PermissionHelper;
import app.requests.PermissionRequester;
import app.shared.BaseFragment;

/**
 * Asks a fragment's location permission (kind 0: Nearby) with request code 1 and reports the
 * answer to the fragment through its PermissionHelper.
 */
public final class PermissionChecker extends PermissionRequester {
    public final int kind;

    public PermissionChecker(Fragment fragment, int kind) {
        super(new PermissionHelper((BaseFragment) fragment));
        this.kind = kind;
    }

    public final void requestLocationPermission() {
        PermissionHelper helper = (PermissionHelper) callback;
        // If the permission is already granted, the fragment gets one true flag at once and no
        // system dialog appears.
        if (helper.isPermissionGranted(PermissionHelper.LOCATION[0])) {
            helper.onPermissionResults(new boolean[]{true});
        } else {
            // Request code 1 is the same code PermissionHelper.showRationale uses.
            helper.host.requestAppPermissions(PermissionHelper.LOCATION, 1);
        }
    }

    /**
     * requestCode and permissions are not read; every result is treated as the location answer.
     */
    public final void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One flag for each result, in the same order. An empty grantResults, as after an
        // interrupted request, gives an empty array.
        boolean[] granted = new boolean[grantResults.length];
        for (int i = 0; i < grantResults.length; i++) {
            granted[i] = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        ((PermissionHelper) callback).onPermissionResults(granted);
    }
}
