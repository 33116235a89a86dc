/*
 * Mirrors the bound-service connection into the host BaseActivity's isBound field. It is set true
 * on connect and false when Android reports the connection lost.
 */
package app.shared;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.ui.base.BaseActivity;

public final class ServiceHostConnection implements ServiceConnection {

    public final BaseActivity host;

    public ServiceHostConnection(BaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        host.isBound = true;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        host.isBound = false;
    }

}
