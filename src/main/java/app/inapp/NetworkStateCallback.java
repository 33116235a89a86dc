/*
 * A network callback whose reaction depends on an integer type and on an owner object cast for
 * that type. For type 0, the owner is a connectivity holder, and when a network becomes available,
 * the held request's entry is retried if it is waiting for network. For type 1, the owner is a
 * network-aware scheduler, whose state is recomputed when capabilities change. When the network is
 * lost, any type other than 0 refreshes the scheduler in the same way. In every other case, the
 * callback falls through to the platform's default handling.
 */
package app.inapp;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.connectivity.ConnectivityRequest;
import app.logging.LogManager;
import app.network.NetworkAwareScheduler;
import app.widget.ConnectivityHolder;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final int type;
    public final Object owner;

    public NetworkStateCallback(Object owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        switch (type) {
            case 0:
                ConnectivityRequest request = (ConnectivityRequest) ((ConnectivityHolder) owner).request;
                // When no request is held, there is nothing to retry.
                if (request != null) {
                    StoreEntry entry = (StoreEntry) request.entry;
                    // Only an entry marked as waiting for network is retried; entries in other
                    // states are left untouched.
                    if (entry.waitingForNetwork) {
                        entry.retry();
                    }
                }
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (type) {
            case 1:
                LogManager.get().debug(NetworkAwareScheduler.TAG, "Network capabilities changed: " + capabilities);
                NetworkAwareScheduler scheduler = (NetworkAwareScheduler) owner;
                // The state is re-read from the system instead of being derived from the callback
                // arguments.
                scheduler.setState(scheduler.readState());
                return;
            default:
                super.onCapabilitiesChanged(network, capabilities);
                return;
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (type) {
            case 0:
                // Losing the network needs no action for this owner
                return;
            default:
                LogManager.get().debug(NetworkAwareScheduler.TAG, "Network connection lost");
                NetworkAwareScheduler scheduler = (NetworkAwareScheduler) owner;
                scheduler.setState(scheduler.readState());
                return;
        }
    }
}
