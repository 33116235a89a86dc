/*
 * Implements a snapping carousel that highlights the child at the centre. On every scroll it asks
 * the parent class for the centre child index. When that index changes, the centre child animates
 * to full size and opacity and every other attached child to 95% scale and 40% opacity. Tapping a
 * child smooth-scrolls to that child's adapter position.
 */
package ca.dalnevan.mybenefits.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;


public class PersonalizationRecyclerView extends SnappingRecyclerView implements View.OnClickListener {

    public PersonalizationRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Starting at -1 makes the first scroll animate, unless findCenterChildIndex also returns -1.
     */
    public int selectedIndex = -1;

    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        int findCenterChildIndex = findCenterChildIndex();
        // Animating only when the centre changes keeps ordinary scroll steps from restarting the
        // animations.
        if (findCenterChildIndex != selectedIndex) {
            selectedIndex = findCenterChildIndex;
            AnimatorSet animatorSet = new AnimatorSet();
            // The centre index is compared with child indexes among attached views, so it is a
            // view index, not an adapter position.
            for (int i5 = 0; i5 < getChildCount(); i5++) {
                View childAt = getChildAt(i5);
                if (findCenterChildIndex == i5) {
                    // Each playTogether call adds to the same set, so every child's animators
                    // start together when the set starts. Starting from the current scale and
                    // alpha lets an interrupted animation continue without a jump.
                    animatorSet.playTogether(
                            createAnimator(childAt, "scaleX", childAt.getScaleX(), 1.0f),
                            createAnimator(childAt, "scaleY", childAt.getScaleY(), 1.0f),
                            createAnimator(childAt, "alpha", childAt.getAlpha(), 1.0f));
                } else {
                    animatorSet.playTogether(
                            createAnimator(childAt, "scaleX", childAt.getScaleX(), 0.95f),
                            createAnimator(childAt, "scaleY", childAt.getScaleY(), 0.95f),
                            createAnimator(childAt, "alpha", childAt.getAlpha(), 0.4f));
                }
            }
            animatorSet.start();
        }
    }

    @Override
    public final void onClick(View view) {
        getLayoutManager().getClass();
        // getPosition maps the tapped child view to its adapter position, which
        // smoothScrollToPosition expects.
        int position = getLayoutManager().getPosition(view);
        smoothScrollToPosition(position);
    }

    public static ObjectAnimator createAnimator(View view, String propertyName, float start, float end) {
        // For example, a child at scale 0.95 that becomes the centre animates from 0.95 to 1.0
        // over 100 ms, slowing as it approaches 1.0.
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, propertyName, new float[]{start, end}).setDuration(100);
        duration.setInterpolator(new DecelerateInterpolator());
        return duration;
    }
}
