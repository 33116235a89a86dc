/*
 * Binds the onboarding indicators' container and five dot images from the given view. Every lookup
 * is required, so any missing id makes construction throw. unbind does nothing, so the bound
 * references stay set after it is called.
 */
package ca.dalnevan.mybenefits.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import ca.dalnevan.mybenefits.R;

import butterknife.internal.Utils;

public class OnboardingIndicators_ViewBinding implements Unbinder {

    public OnboardingIndicators_ViewBinding(OnboardingIndicators onboardingIndicators, View view) {

        // The container is read by setProgress, which walks its children rather than the five
        // named dot fields.
        onboardingIndicators.indicators = Utils.findRequiredViewAsType(view, 2131362330, "field 'indicators'", LinearLayout.class);
        onboardingIndicators.firstIndicator = Utils.castView(Utils.findRequiredView(view, R.id.first_indicator, "field 'firstIndicator'"), R.id.first_indicator, "field 'firstIndicator'", ImageView.class);
        onboardingIndicators.secondIndicator = Utils.castView(Utils.findRequiredView(view, R.id.second_indicator, "field 'secondIndicator'"), R.id.second_indicator, "field 'secondIndicator'", ImageView.class);
        onboardingIndicators.thirdIndicator = Utils.castView(Utils.findRequiredView(view, R.id.third_indicator, "field 'thirdIndicator'"), R.id.third_indicator, "field 'thirdIndicator'", ImageView.class);
        onboardingIndicators.fourthIndicator = Utils.castView(Utils.findRequiredView(view, R.id.fourth_indicator, "field 'fourthIndicator'"), R.id.fourth_indicator, "field 'fourthIndicator'", ImageView.class);
        onboardingIndicators.fifthIndicator = Utils.castView(Utils.findRequiredView(view, R.id.fifth_indicator, "field 'fifthIndicator'"), R.id.fifth_indicator, "field 'fifthIndicator'", ImageView.class);

    }

    /**
     * It clears nothing, so the view fields keep their references.
     */
    public void unbind() {}

}
