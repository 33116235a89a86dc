/*
 * Callback that, when run, asks its channel manager to schedule an update.
 */
package app.data;

public final class ReevaluateTask implements callbacks.Callback {
    public final ChannelManager host;

    public ReevaluateTask(ChannelManager host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.scheduleUpdate();
    }
}
