/*
 * Keeps the profile form's values and update button in step with typing, with one watcher class
 * serving several fields, chosen by the type given at construction: 0 first name, 1 last name, 2
 * email, and any other value the city. While text changes, the matching input's error is cleared.
 * After the change, the text is copied into the activity's field and checked: a bad value shows an
 * error, is reported to analytics and disables the button, while a good one enables the button
 * only if activity.isFormValid() also passes.
 */
package ca.dalnevan.mybenefits.profile;

import androidx.core.content.ContextCompat;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import java.text.SimpleDateFormat;

import app.shared.AnalyticsTracker;
import app.shared.FormValidators;

public final class FormTextWatcher implements TextWatcher {
    public final int type;
    public final EditProfileActivity activity;

    public FormTextWatcher(EditProfileActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            // A default label is only taken when no case matches, wherever it is written, so 0, 1
            // and 2 reach their own cases and only other values clear the city error.
            default:
                activity.cityOfResidence.setError(null);
                break;
            case 0:
                activity.firstNameInputView.setError(null);
                break;
            case 1:
                activity.lastNameInputView.setError(null);
                break;
            case 2:
                activity.emailInputView.setError(null);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.type) {
            // Unlike the name and email branches, an invalid city only disables the button and
            // shows no error message here.
            default:
                this.activity.city = s.toString();
                if (FormValidators.isValidText(s.toString())) {
                    // A valid field alone does not enable the button; isFormValid must accept the
                    // whole form, and when it does not, the button keeps whatever state it had.
                    if (this.activity.isFormValid()) {
                        activity.setUpdateButtonEnabled(true);
                    }
                } else {
                    activity.setUpdateButtonEnabled(false);
                }
                break;

            case 0:
                this.activity.firstName = s.toString();
                if (FormValidators.isValidText(this.activity.firstName)) {
                    if (activity.isFormValid()) {
                        activity.setUpdateButtonEnabled(true);
                    }
                } else {
                    // The error is set again on every edit that leaves the text invalid, after
                    // onTextChanged has cleared it, so it always reflects the latest text.
                    activity.firstNameInputView.setError(activity.getString(2131952581));
                    activity.firstNameInputView.setErrorEnabled(true);
                    activity.firstNameInputView.setErrorTextColor(ContextCompat.getColorStateList(activity, 2131100714));
                    com.bumptech.glide.c_2.a(activity, activity.getString(2131952581));
                    AnalyticsTracker.trackFormError("name-form-error", activity.contentStrings.getLocalizedText(2131952581), activity.screenNames);
                    activity.setUpdateButtonEnabled(false);
                }
                break;

            case 1:
                this.activity.lastName = s.toString();
                if (FormValidators.isValidText(this.activity.lastName)) {
                    if (activity.isFormValid()) {
                        activity.setUpdateButtonEnabled(true);
                    }
                } else {
                    activity.lastNameInputView.setError(activity.getString(2131952587));
                    activity.lastNameInputView.setErrorEnabled(true);
                    activity.lastNameInputView.setErrorTextColor(ContextCompat.getColorStateList(activity, 2131100714));
                    com.bumptech.glide.c_2.a(activity, activity.getString(2131952587));
                    AnalyticsTracker.trackFormError("name-form-error", activity.contentStrings.getLocalizedText(2131952587), activity.screenNames);
                    activity.setUpdateButtonEnabled(false);
                }
                break;

            case 2:
                this.activity.email = s.toString();
                SimpleDateFormat dateFormat = FormValidators.DATE_FORMAT;
                if (Patterns.EMAIL_ADDRESS.matcher(activity.email).matches()) {
                    if (activity.isFormValid()) {
                        activity.setUpdateButtonEnabled(true);
                    }
                } else {
                    activity.emailInputView.setError(activity.getString(2131952576));
                    activity.emailInputView.setErrorEnabled(true);
                    activity.emailInputView.setErrorTextColor(ContextCompat.getColorStateList(activity, 2131100714));
                    com.bumptech.glide.c_2.a(activity, activity.getString(2131952576));
                    AnalyticsTracker.trackFormError("email-form-error", activity.contentStrings.getLocalizedText(2131952576), activity.screenNames);
                    activity.setUpdateButtonEnabled(false);
                }
                break;
        }
    }
}
