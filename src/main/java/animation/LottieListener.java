package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Hides an offer card's overlay animation once it has played its repeats. kind tells which card
 * it serves: 0 all offers, 1 category, 2 special, 3 filter results; each hides its view the same
 * way.
 */
public final class LottieListener extends AnimatorListenerAdapter {
    public final LottieAnimationView animationView;
    public final int kind;

    public LottieListener(LottieAnimationView animationView, int kind) {
        this.animationView = animationView;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Fires after the last repeat, and also after a cancel. GONE frees the card's space too.
        // kind is not read, since every card hides the same way.
        animationView.setVisibility(View.GONE);
    }
}
