/*
 * Binds OnboardingFormActivity's input layouts, buttons, indicators and title after the base
 * binding has run. Every view is required except the skip button, so a layout missing any other id
 * makes the binding throw.
 */
package ca.dalnevan.mybenefits.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ca.dalnevan.mybenefits.R;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity_ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

public class OnboardingFormActivity_ViewBinding extends BaseUserSetupActivity_ViewBinding {

    public OnboardingFormActivity_ViewBinding(final OnboardingFormActivity activity, final View view) {
        super(activity, view);

        activity.firstNameInputView = Utils.findRequiredViewAsType(view, R.id.first_name_input, "field 'firstNameInputView'", TextInputLayout.class);
        activity.lastNameInputView = Utils.castView(Utils.findRequiredView(view, R.id.last_name_input, "field 'lastNameInputView'"), R.id.last_name_input, "field 'lastNameInputView'", TextInputLayout.class);
        activity.emailInputView = Utils.castView(Utils.findRequiredView(view, R.id.email_input, "field 'emailInputView'"), R.id.email_input, "field 'emailInputView'", TextInputLayout.class);
        activity.submitButton = Utils.castView(Utils.findRequiredView(view, R.id.submit_button, "field 'submitButton'"), R.id.submit_button, "field 'submitButton'", Button.class);
        // Looked up with plain findViewById, so skipButton stays null when the layout has no skip
        // button.
        activity.skipButton = Utils.castView(view.findViewById(R.id.skip_button), R.id.skip_button, "field 'skipButton'", Button.class);
        activity.indicators = Utils.castView(Utils.findRequiredView(view, R.id.indicators, "field 'indicators'"), R.id.indicators, "field 'indicators'", OnboardingIndicators.class);
        activity.txtvOnboardingTitle =  Utils.castView(Utils.findRequiredView(view, R.id.onboarding_title, "field 'txtvOnboardingTitle'"), R.id.onboarding_title, "field 'txtvOnboardingTitle'", TextView.class);
    }

}
