/*
 * Validates the city field when it loses focus: a trimmed value that FormValidators.isValidText
 * rejects empties the edit text inside cityInputView, shows an error message in a set color, and
 * reports the same message to analytics as a city form error. A valid value turns the error off,
 * and gaining focus does nothing.
 */
package ca.dalnevan.mybenefits.profile;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.EditText;

import app.shared.AnalyticsTracker;
import app.shared.FormValidators;

public final class CityFocusListener implements View.OnFocusChangeListener {
    public final EditProfileActivity activity;

    /**
     * Listener for losing/gaining focus on city dropdown
     *
     * @param activity in which events can occur
     */
    public CityFocusListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the blur transition is checked, so no error is raised while the user is still
        // typing in the field.
        if (!hasFocus) {
            String city = activity.cityOfResidence.getText().toString().trim();
            if (!FormValidators.isValidText(city)) {
                EditText et = activity.cityInputView.getEditText();
                if (et != null) {
                    et.getText().clear();
                }
                activity.cityInputView.setError(activity.getString(2131952573));
                activity.cityInputView.setErrorEnabled(true);
                activity.cityInputView.setErrorTextColor(ContextCompat.getColorStateList(activity, 2131100714));
                com.bumptech.glide.c_2.a(activity, activity.getString(2131952573));
                AnalyticsTracker.trackFormError("city-form-error", activity.contentStrings.getLocalizedText(2131952573), activity.screenNames);
            } else {
                activity.cityInputView.setErrorEnabled(false);
            }
        }
    }
}
