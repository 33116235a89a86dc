package clock;

/** Dispatches a frame to the frame loop it belongs to (an animation.FrameScheduler). */
public final class AnimationClock {
    /**
     * This is an untyped reference to the frame loop this clock dispatches to.
     */
    public Object scheduler;
}
