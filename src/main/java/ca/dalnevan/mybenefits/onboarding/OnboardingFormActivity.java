/*
 * Runs the onboarding step that collects first name, last name and email. Each field gets a text
 * watcher, and the email field also gets an editor-action listener. The static isFormValid and
 * setSubmitEnabled helpers work on an activity instance passed in. onSubmit copies the three
 * fields into the profile, creating one if none was loaded, saves it, and completes the step.
 * onActivityResult closes the screen with result 1 when request 1 returns result 1 and the cached
 * profile has tnc set.
 */
package ca.dalnevan.mybenefits.onboarding;

import ca.dalnevan.mybenefits.R;
import usersetup.ui.UserSetupButtonAction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import ca.dalnevan.mybenefits.models.Profile;
import ca.dalnevan.mybenefits.usersetup.BaseUserSetupActivity;

import com.google.android.material.textfield.TextInputLayout;

import util.StringUtils;

import app.shared.AnalyticsTracker;

public class OnboardingFormActivity extends BaseUserSetupActivity {

    @BindView(R.id.email_input)
    TextInputLayout emailInputView;

    @BindView(R.id.first_name_input)
    TextInputLayout firstNameInputView;

    @BindView(R.id.indicators)
    OnboardingIndicators indicators;

    @BindView(R.id.last_name_input)
    TextInputLayout lastNameInputView;

    @BindView(R.id.skip_button)
    Button skipButton;

    @BindView(R.id.submit_button)
    Button submitButton;

    @BindView(R.id.onboarding_title)
    TextView txtvOnboardingTitle;

    /**
     * firstName, lastName and email are null until assigned; onSubmit copies them and isFormValid
     * checks them.
     */
    public String firstName;

    public String lastName;

    public String email;

    /**
     * Comes from onDataLoaded, or is a new Profile from onDataMissing or onSubmit.
     */
    public Profile profile;

    public final String[] pageNames = { "create profile", "user setup" };

    @Override
    public final int getLayoutId() { return 2131558456; }

    @Override
    public final int getRootViewId() { return 0; }

    @Override
    public final void
    onCreate(final Bundle state) {

        super.onCreate(state);

        // The second argument tells the watchers apart: 0 for first name, 1 for last name, 2 for
        // email.
        firstNameInputView.getEditText().addTextChangedListener(new FormTextWatcher(this, 0));
        lastNameInputView.getEditText().addTextChangedListener(new FormTextWatcher(this, 1));
        emailInputView.getEditText().setOnEditorActionListener(new EmailEditorActionListener(this));
        emailInputView.getEditText().addTextChangedListener(new FormTextWatcher(this, 2));
        // The submit button submits the step like the base screen's next button.
        submitButton.setOnClickListener(new UserSetupButtonAction(this, 0));

        requestSent.loadAsync(Profile.class, this);

        final Intent intent = getIntent();
        int indicatorsSize = intent.getIntExtra("onboarding-steps", 5);
        // The default current index is 1, which highlights the second dot because setProgress
        // counts from zero.
        int currentIndicator = intent.getIntExtra("onboarding-current-step", 1);

        indicators.setProgress(indicatorsSize, currentIndicator);

        com.bumptech.glide.c_2.s(this, txtvOnboardingTitle, 2, getString(2131952248));

        com.bumptech.glide.c_2.s(this, submitButton, 3, null);

        String firstNameHint = getString(2131952402);
        com.bumptech.glide.c_2.t(firstNameInputView.getEditText(), firstNameHint);
        String lastNameHint = getString(2131952406);
        com.bumptech.glide.c_2.t(lastNameInputView.getEditText(), lastNameHint);
        String emailHint = getString(2131952400);
        com.bumptech.glide.c_2.t(emailInputView.getEditText(), emailHint);


    }

    @Override
    public final void
    onStart() { super.onStart(); AnalyticsTracker.trackPageView(pageNames); }

    @Override
    public final void
    onSubmit() {

        // Handles a submit that comes before the profile load has answered.
        if (profile == null) { profile = new Profile(); }

        profile.firstName = firstName;
        profile.lastName = lastName;
        profile.email = email;

        // The save is issued before completeStep, so the profile is stored before the step moves
        // on.
        requestSent.save(profile);

        completeStep();

    }

    @Override
    public final void
    onDataLoaded(final Object data) { Profile loaded = (Profile) data; profile = loaded; }

    /**
     * When no profile is stored, a blank one is used so onSubmit always has a target.
     */
    @Override
    public final void
    onDataMissing() { profile = new Profile(); }

    @Override
    public final void
    onLoadFailed() { AnalyticsTracker.trackError(localizedStrings.getLocalizedText(2131952578), pageNames); }

    @Override
    public final void
    onSaveFailed() { AnalyticsTracker.trackError(localizedStrings.getLocalizedText(2131952578), pageNames); }

    @Override
    public final void
    onBeforeComplete() {}

    /**
     * The screen is finished first, then "profile created" is tracked, then proceed() runs.
     */
    @Override
    public final void
    onComplete() { finish(); AnalyticsTracker.trackInteraction("profile created", pageNames);  proceed(); }

    @Override
    public final void
    navigateNext() {}

    @Override
    public final void
    onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The profile is re-read from the cache because the returning activity may have changed
        // it.
        this.profile = (Profile) this.requestSent.getCached(Profile.class);

        // For example, request 1 with result 1 and tnc true returns result 1 and closes the
        // screen. Any other combination leaves it open.
        if (requestCode == 1 && resultCode == 1 && this.profile.tnc) {

            this.setResult(1);

            finish();

        }

    }

    public static boolean
    isFormValid(final OnboardingFormActivity activity) {

        // All three fields must pass StringUtils.isBlank as not blank; one blank field makes the
        // form invalid.
        return !StringUtils.isBlank(activity.firstName) && !StringUtils.isBlank(activity.lastName) && !StringUtils.isBlank(activity.email);

    }

    public static void
    setSubmitEnabled(final OnboardingFormActivity activity, final boolean enabled) {

        // Focus and clickability are switched along with the enabled state, so a disabled button
        // cannot be focused or tapped.
        activity.submitButton.setEnabled(enabled);
        activity.submitButton.setFocusable(enabled);
        activity.submitButton.setClickable(enabled);

    }

}
