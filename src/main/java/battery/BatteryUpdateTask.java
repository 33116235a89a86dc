package battery;

import app.bratadex.receiver.MultiEventReceiver;

/**
 * Posted by MultiEventReceiver kind 1: stores the "unplugged" state in the receiver's BatteryMonitor.
 */
public final class BatteryUpdateTask implements Runnable {

    public final MultiEventReceiver receiver;
    public final boolean unplugged;
    public final int kind;

    public BatteryUpdateTask(MultiEventReceiver receiver, boolean unplugged, int kind) {
        this.receiver = receiver;
        this.unplugged = unplugged;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((BatteryMonitor) this.receiver.obj).onBattery = this.unplugged;
    }
}
