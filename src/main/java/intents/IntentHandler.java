package intents;

import android.content.Intent;

/** Target of MultiEventReceiver kind 2: handed each non-null broadcast intent. */
public interface IntentHandler {
    /**
     * Never called with a null intent.
     */
    void handleIntent(Intent intent);
}
