package app.support2;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * The activity-result role of AppHelper (AppHelper.kt, kind 10), the one the Java code reaches:
 * primary is the launcher registered at construction, secondary the callback that the result is
 * handed to. It is set before each launch (MultiEventReceiver kind 0).
 */
public final class AppHelper {

    public Object primary;
    public Object secondary;

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so registration
     * happens at construction.
     */
    public AppHelper(ComponentActivity activity, ActivityResultContract contract) {
        this.secondary = null;
        // secondary is read when the result arrives, not at registration, so it has to be set
        // before launch; a result arriving while it is null throws NullPointerException.
        this.primary = activity.registerForActivityResult(contract,
                result -> ((ActivityResultCallback) this.secondary).onActivityResult(result));
    }
}
