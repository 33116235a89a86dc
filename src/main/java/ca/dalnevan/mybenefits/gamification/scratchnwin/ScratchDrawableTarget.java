package ca.dalnevan.mybenefits.gamification.scratchnwin;

import android.graphics.drawable.Drawable;
import android.util.Log;

import imagetarget.ImageLoadTarget;

/**
 * Receives the loaded scratch-surface image and installs it as the card's cover drawable.
 */
public final class ScratchDrawableTarget extends ImageLoadTarget {
    public final ScratchNWinActivity activity;

    public ScratchDrawableTarget(ScratchNWinActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(final Object resource) {
        Drawable drawable = (Drawable) resource;
        activity.scratchCard.setScratchDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(final Drawable placeholder) {
        Log.e("TAG", "onLoadCleared: ");
    }
}
