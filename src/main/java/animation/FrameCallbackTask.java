package animation;

import android.view.Choreographer;

/** Runs the frame runnable when the choreographer calls back. */
public final class FrameCallbackTask implements Choreographer.FrameCallback {
    public final Runnable owner;

    public FrameCallbackTask(Runnable owner) {
        this.owner = owner;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // frameTimeNanos is dropped, so the runnable must take the time itself.
        owner.run();
    }
}
