/*
 * Validates the onboarding name and email fields as the user types and keeps the activity's submit
 * button in step with them. One instance is attached per field, and its type picks the field: 0
 * for first name, 1 for last name, any other value for email. Each edit writes the text into the
 * matching activity field, or null when it fails validation. An invalid value shows a coloured
 * error on its input, reports it to analytics and disables submit. A valid one enables submit only
 * once the activity says the whole form is valid.
 */
package ca.dalnevan.mybenefits.onboarding;

import androidx.core.content.ContextCompat;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import ca.dalnevan.mybenefits.R;

import com.bumptech.glide.c_2;

import app.shared.AnalyticsTracker;
import app.shared.FormValidators;

import java.text.SimpleDateFormat;
import java.util.Objects;

public final class FormTextWatcher implements TextWatcher {
    public final OnboardingFormActivity activity;
    public final int type;

    public FormTextWatcher(OnboardingFormActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.type) {
            default:
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            // Name errors are cleared on every keystroke, so they reappear only if
            // afterTextChanged rejects the new text; the email error is not cleared here.
            case 0:
                Objects.toString(s);
                this.activity.firstNameInputView.setError(null);
                return;
            case 1:
                Objects.toString(s);
                this.activity.lastNameInputView.setError(null);
                return;
            default:
                Objects.toString(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.type) {
            case 0:
                // The raw text is stored first and replaced with null if validation fails, so a
                // rejected name does not stay in the activity.
                activity.firstName = s.toString();
                if (FormValidators.isValidText(activity.firstName)) {
                    // A valid name does not by itself enable submit: while another field is still
                    // invalid, the button keeps whatever state it had.
                    if (OnboardingFormActivity.isFormValid(activity)) {
                        activity.firstNameInputView.setError(null);
                        OnboardingFormActivity.setSubmitEnabled(activity, true);
                    }
                } else {
                    activity.firstName = null;
                    activity.firstNameInputView.setError(activity.getString(R.string.error_first_name));
                    activity.firstNameInputView.setErrorEnabled(true);
                    activity.firstNameInputView.setErrorTextColor(ContextCompat.getColorStateList(activity, R.color.colorError));
                    c_2.a(activity, activity.getString(R.string.error_first_name));
                    activity.firstName = null;
                    // Analytics gets the message from getEnglishText rather than the displayed
                    // getString text, under the shared "name-form-error" key used by both name
                    // fields.
                    AnalyticsTracker.trackFormError("name-form-error", activity.localizedStrings.getEnglishText(R.string.error_first_name), activity.pageNames);
                    OnboardingFormActivity.setSubmitEnabled(activity, false);
                }
                return;
            case 1:
                activity.lastName = s.toString();
                if (FormValidators.isValidText(activity.lastName)) {
                    if (OnboardingFormActivity.isFormValid(activity)) {
                        activity.lastNameInputView.setError(null);
                        OnboardingFormActivity.setSubmitEnabled(activity, true);
                    }
                } else {
                    activity.lastName = null;
                    activity.lastNameInputView.setError(activity.getString(R.string.error_last_name));
                    activity.lastNameInputView.setErrorEnabled(true);
                    activity.lastNameInputView.setErrorTextColor(ContextCompat.getColorStateList(activity, R.color.colorError));
                    c_2.a(activity, activity.getString(R.string.error_last_name));
                    activity.lastName = null;
                    AnalyticsTracker.trackFormError("name-form-error", activity.localizedStrings.getEnglishText(R.string.error_last_name), activity.pageNames);
                    OnboardingFormActivity.setSubmitEnabled(activity, false);
                }
                return;
        }

        // Reached only when type is neither 0 nor 1, since both name cases return.
        activity.email = s.toString();
        SimpleDateFormat dateFormat = FormValidators.DATE_FORMAT;
        if (Patterns.EMAIL_ADDRESS.matcher(activity.email).matches()) {
            if (OnboardingFormActivity.isFormValid(activity)) {
                // Unlike the name fields, the email error is cleared only here, once the whole
                // form is valid.
                activity.emailInputView.setError(null);
                OnboardingFormActivity.setSubmitEnabled(activity, true);
            }
        } else {
            activity.email = null;
            activity.emailInputView.setError(activity.getString(R.string.error_email));
            activity.emailInputView.setErrorEnabled(true);
            activity.emailInputView.setErrorTextColor(ContextCompat.getColorStateList(activity, R.color.colorError));
            c_2.a(activity, activity.getString(R.string.error_email));
            activity.email = null;
            AnalyticsTracker.trackFormError("email-form-error", activity.localizedStrings.getEnglishText(R.string.error_email), activity.pageNames);
            OnboardingFormActivity.setSubmitEnabled(activity, false);
        }
    }
}
