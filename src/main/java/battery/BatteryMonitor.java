package battery;

import android.os.Handler;

/**
 * Watches the battery broadcast (MultiEventReceiver kind 1) and keeps whether the device runs on
 * battery; the update is posted to handler.
 */
public final class BatteryMonitor {

    public Handler handler;

    /**
     * True while unplugged. BatteryUpdateTask writes it.
     */
    public boolean onBattery;
}
