/*
 * Draws the onboarding progress dots as a compound view. The constructor inflates the dot layout
 * into this view and binds the container and five dot images. setProgress walks the container's
 * children: each index at or past the step count is hidden, and the others get one of two
 * drawables depending on whether they match the current step.
 */
package ca.dalnevan.mybenefits.onboarding;

import ca.dalnevan.mybenefits.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class OnboardingIndicators extends LinearLayout {

    @BindView(2131362330)
    LinearLayout indicators;

    @BindView(R.id.first_indicator)
    ImageView firstIndicator;

    @BindView(R.id.second_indicator)
    ImageView secondIndicator;

    @BindView(R.id.third_indicator)
    ImageView thirdIndicator;

    @BindView(R.id.fourth_indicator)
    ImageView fourthIndicator;

    @BindView(R.id.fifth_indicator)
    ImageView fifthIndicator;

    public OnboardingIndicators(final Context context, final AttributeSet attrs) {

        super(context, attrs);

        {

            // Inflation must come before binding, because the bound ids only exist after the
            // layout is added to this view.
            inflate(getContext(), 2131558668, this);
            ButterKnife.bind(this, this);

        }

    }

    /* Hides the dots beyond the step count and highlights the current step. */
    public final void
    setProgress(final int indicatorsSize, final int currentIndicator) {

        for (int i = 0; i < indicators.getChildCount(); i++) {

            final ImageView indicator = (ImageView) indicators.getChildAt(i);

            // Example: with indicatorsSize 3, indices 0 to 2 stay and index 3 and up become GONE.
            // Hidden dots are never made visible again here.
            if (i > indicatorsSize - 1) {

                indicator.setVisibility(GONE);

            } else {

                // currentIndicator is zero-based, so a value of 1 gives the second dot the first
                // drawable.
                indicator.setImageDrawable(getResources().getDrawable(currentIndicator == i ? 2131231128 : 2131231129));

            }

        }

    }

}
