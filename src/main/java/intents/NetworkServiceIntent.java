package intents;

import android.content.Context;
import android.content.Intent;

import ca.dalnevan.mybenefits.network.service.NetworkService;

/**
 * An intent for NetworkService; the caller adds the "task-type" extra and its parameters.
 */
public class NetworkServiceIntent extends Intent {

    public NetworkServiceIntent(Context context) {
        // Explicit component, so this intent only ever starts NetworkService.
        super(context, NetworkService.class);
    }
}
