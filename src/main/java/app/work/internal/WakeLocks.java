/*
 * Creates partial wake locks tagged with a WorkManager prefix and records each with its tag in a
 * shared registry. Being a WeakHashMap, the registry drops entries once a lock is no longer
 * referenced elsewhere.
 */
package app.work.internal;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

import androidx.work.Logger;

public abstract class WakeLocks {

    public static final String TAG = Logger.tagWithPrefix("WakeLocks");
    public static final WeakHashMap wakeLocks = new WeakHashMap();

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        PowerManager pm = (PowerManager) context
                .getApplicationContext().getSystemService(Context.POWER_SERVICE);
        String lockTag = "WorkManager: ".concat(tag);
        PowerManager.WakeLock wakeLock =
                pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, lockTag);
        // WeakHashMap is not thread-safe, so puts are serialized on the map itself.
        synchronized (wakeLocks) {
            wakeLocks.put(wakeLock, lockTag);
        }
        return wakeLock;
    }
}
