/*
 * Shows a three-image loading indicator that plays the images one after another, each fading and
 * growing in, then fading and shrinking out, in a chain of 250 ms steps. startAnimationRunnable is
 * posted after inflation or when the view becomes visible, but only while no animator set is
 * running. cancelAnimation stops a running set and drops a queued runnable. It runs when the view
 * becomes GONE or is detached. Each new set carries a LoadingAnimationListener that holds only a
 * weak reference to the view.
 */
package ca.dalnevan.mybenefits.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.contest.ui.MultiTaskRunnable;

import app.widgets.LoadingAnimationListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.dalnevan.mybenefits.R;

import java.lang.ref.WeakReference;

public class VirginLoadingView extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;

    @BindView(2131363096)
    ImageView imageOne;
    @BindView(2131363098)
    ImageView imageTwo;
    @BindView(2131363097)
    ImageView imageThree;

    /**
     * A single instance is reused. Calling removeCallbacks before each post keeps at most one copy
     * queued.
     */
    public final MultiTaskRunnable startAnimationRunnable = new MultiTaskRunnable(this, 22);

    public AnimatorSet animatorSet;

    public VirginLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.component_loading_view_virgin, this);
        ButterKnife.bind(this, this);

        // Initially only the first image is visible.
        imageOne.setAlpha(1.0f);
        imageTwo.setAlpha(0.0f);
        imageThree.setAlpha(0.0f);
    }

    public static ObjectAnimator createPropertyAnimator(View targetView, String propertyName, float
            fromValue, float toValue) {

        // Each step lasts 250 ms at constant speed. For example, alpha from 0 to 1 reaches 0.5 at
        // 125 ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(targetView, propertyName, fromValue,
                toValue)
                .setDuration(250L);
        scaleXAnimator.setInterpolator(new LinearInterpolator());

        return scaleXAnimator;
    }

    public final void cancelAnimation() {

        // A set that finished on its own stays in the field but is not running, so the start
        // checks still allow a new start.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();

            animatorSet = null;
        }

        // Also drops a queued start, so a hidden or detached view does not begin again from a
        // pending post.
        removeCallbacks(startAnimationRunnable);
    }

    public final void startAnimation() {

        // A new set is built on every call, replacing any previous one in the field.
        animatorSet = new AnimatorSet();

        // first animation applied to first flair
        ObjectAnimator fadeFirstIn = createPropertyAnimator(imageOne, "alpha", 0.0f, 1.0f);
        // Alpha and both scales for one image start together. Each after() chains to the previous
        // step's alpha animator, giving six steps in sequence, about 1500 ms in total.
        animatorSet.play(fadeFirstIn).with(createPropertyAnimator(imageOne, "scaleX", 0.9f, 1.0f))
                .with(createPropertyAnimator(imageOne, "scaleY", 0.9f, 1.0f));

        ObjectAnimator fadeFirstOut = createPropertyAnimator(imageOne, "alpha", 1.0f, 0.0f);
        animatorSet.play(fadeFirstOut).with(createPropertyAnimator(imageOne, "scaleX", 1.0f, 0.9f))
                .with(createPropertyAnimator(imageOne, "scaleY", 1.0f, 0.9f)).after(fadeFirstIn);

        // second animation applied to second flair
        ObjectAnimator fadeSecondIn = createPropertyAnimator(imageTwo, "alpha", 0.0f, 1.0f);
        animatorSet.play(fadeSecondIn).with(createPropertyAnimator(imageTwo, "scaleX", 0.9f, 1.0f))
                .with(createPropertyAnimator(imageTwo, "scaleY", 0.9f, 1.0f)).after(fadeFirstOut);

        ObjectAnimator fadeSecondOut = createPropertyAnimator(imageTwo, "alpha", 1.0f, 0.0f);
        animatorSet.play(fadeSecondOut).with(createPropertyAnimator(imageTwo, "scaleX", 1.0f, 0.9f))
                .with(createPropertyAnimator(imageTwo, "scaleY", 1.0f, 0.9f)).after(fadeSecondIn);

        // third animation applied to third flair
        ObjectAnimator fadeThirdIn = createPropertyAnimator(imageThree, "alpha", 0.0f, 1.0f);
        animatorSet.play(fadeThirdIn)
                .with(createPropertyAnimator(imageThree, "scaleX", 0.9f, 1.0f))
                .with(createPropertyAnimator(imageThree, "scaleY", 0.9f, 1.0f))
                .after(fadeSecondOut);

        ObjectAnimator fadeThirdOut = createPropertyAnimator(imageThree, "alpha", 1.0f, 0.0f);
        animatorSet.play(fadeThirdOut)
                .with(createPropertyAnimator(imageThree, "scaleX", 1.0f, 0.9f))
                .with(createPropertyAnimator(imageThree, "scaleY", 1.0f, 0.9f))
                .after(fadeThirdIn);

        // The listener gets only a weak reference, so it does not keep a detached view reachable.
        LoadingAnimationListener animationListener = new LoadingAnimationListener();
        animationListener.cancelled = false;
        animationListener.viewRef = new WeakReference<>(this);
        animatorSet.addListener(animationListener);

        animatorSet.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the animation and any pending start when the view leaves the window.
        cancelAnimation();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // After inflation, a start is queued unless a set is already running. Posting defers it
        // until the message queue runs it.
        if (animatorSet == null || animatorSet.isRunning() == false) {
            removeCallbacks(startAnimationRunnable);
            post(startAnimationRunnable);
        }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Reacts only when the changed view is of this class, so hiding a parent of another type
        // does not cancel it.
        if (changedView instanceof VirginLoadingView) {
            // INVISIBLE matches neither branch, so a running animation keeps playing while
            // invisible.
            if (visibility == View.GONE) {
                cancelAnimation();

                return;
            } else if (visibility == View.VISIBLE) {
                if (animatorSet == null || animatorSet.isRunning() == false) {
                    removeCallbacks(startAnimationRunnable);
                    post(startAnimationRunnable);
                }
            }
        }
    }

}
