package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import listeners.RequestManagerHolder;

/**
 * Target of MultiEventReceiver kind 4: the last known connection state and the listener whose
 * requests are restarted when the connection comes back.
 */
public final class ConnectivityMonitor {

    public boolean connected;
    public RequestManagerHolder listener;

    /**
     * This checks the network now and does not use the cached connected field.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service and no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
