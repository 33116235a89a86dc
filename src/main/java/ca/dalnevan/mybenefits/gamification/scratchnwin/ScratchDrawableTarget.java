/*
 * Glide target that receives the downloaded cover image and installs it as the scratch card's
 * cover on the held activity.
 */
package ca.dalnevan.mybenefits.gamification.scratchnwin;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ScratchDrawableTarget extends CustomTarget<Drawable> {
    public final ScratchNWinActivity activity;

    public ScratchDrawableTarget(ScratchNWinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
        Drawable drawable = resource;
        activity.scratchCard.setScratchDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(final Drawable placeholder) {
        Log.e("TAG", "onLoadCleared: ");
    }
}
