package animation;

import androidx.collection.SimpleArrayMap;

import choreography.ChoreographerHolder;

import clock.AnimationClock;

import java.util.ArrayList;

/**
 * The frame loop of androidx.dynamicanimation (its AnimationHandler, package-private there) as kind 14
 * of MultiTaskRunnable reads it: the running animations, their delayed start times, and the holders of
 * the choreographer and the duration-scale listener.
 */
public final class FrameScheduler {
    /**
     * The time source for frames; it stays null until something sets it.
     */
    public AnimationClock clock;
    public final ArrayList animations = new ArrayList();
    /**
     * Maps animations that wait for a delayed start to their start times.
     */
    public final SimpleArrayMap startTimes = new SimpleArrayMap();
    public boolean listDirty;
    public ChoreographerHolder durationScaleHolder;
    public ChoreographerHolder choreographerHolder;
    // The runnable that runs one frame (kind 14 of MultiTaskRunnable).
    public Runnable owner;
}
