package androidx.biometric;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * App helper the shrinker moved under this name: (kind 2) the button of the permission dialog
 * that opens this app's page in the system settings.
 */
public final class u_2 implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final int kind;

    public u_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens this app's own details page, where the user can grant the permission. Neither
        // which nor kind is read.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
