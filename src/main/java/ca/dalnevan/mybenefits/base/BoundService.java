/*
 * Android service whose onBind gives every binding client the same final LocalBinder, created once
 * per service instance.
 */
package ca.dalnevan.mybenefits.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.shared.LocalBinder;

public class BoundService extends Service {

    public final LocalBinder binder = new LocalBinder();

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

}
