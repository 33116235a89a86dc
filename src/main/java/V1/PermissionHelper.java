package V1;

import android.content.pm.PackageManager;

/**
 * Permission result callback of a screen (kind 1: BrataDexActivity); remembers whether every
 * requested permission was granted.
 */
public final class PermissionHelper {
    public final Object host;
    public final int kind;
    public boolean granted;

    public PermissionHelper(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public final void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as not granted.
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                all = false;
            }
        }
        // Overwritten on each result, so it reflects only the latest request. The requestCode and
        // permissions are not checked.
        this.granted = all;
    }
}
