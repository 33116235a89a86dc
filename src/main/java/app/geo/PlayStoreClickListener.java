package app.geo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button that opens the Play Store (kind 0: Google Play services, which the map needs).
 */
public final class PlayStoreClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PlayStoreClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither kind nor the button pressed is read, so every instance opens the same Play
        // services page.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
    }
}
