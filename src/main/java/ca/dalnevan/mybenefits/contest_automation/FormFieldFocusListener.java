/*
 * Validates the phone and city fields when they lose focus, and shows the server-supplied error
 * message under the field that fails. Each field gets its own listener instance, and the index
 * given at construction picks the branch: 0 checks the phone number and any other value checks the
 * city. Gaining focus never changes anything.
 */
package ca.dalnevan.mybenefits.contest_automation;

import com.bumptech.glide.c_2;

import androidx.core.content.ContextCompat;

import app.shared.AnalyticsTracker;
import app.shared.FormValidators;

public final class FormFieldFocusListener implements android.view.View.OnFocusChangeListener {
    public final PhysicalGiftFormActivity currentActivity;
    public final int fieldIndex;

    public FormFieldFocusListener(PhysicalGiftFormActivity activity, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.currentActivity = activity;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {


        switch (this.fieldIndex) {
            case 0:
                if (!hasFocus) {
                    PhysicalGiftFormActivity activity = this.currentActivity;
                    String phone = activity.phoneNumberView.getEditText().getText().toString().trim();
                    // A valid number only removes the error. It does not touch the Next button,
                    // which the text watcher controls.
                    if (FormValidators.isValidPhoneNumber(phone)) {
                        activity.phoneNumberView.setErrorEnabled(false);
                        return;
                    }
                    activity.phoneNumberView.setErrorEnabled(true);
                    activity.phoneNumberView.setErrorTextColor(ContextCompat.getColorStateList(activity, 2131100714));
                    // Expects the offer's field map to hold an "mdn" entry with an error message.
                    activity.phoneNumberView.setError(activity.offerDetails.apiDetails.fields.get("mdn").errormessage.toString());
                    return;
                }
                return;
            default:
                if (!hasFocus) {
                    PhysicalGiftFormActivity activity = this.currentActivity;
                    String cityName = activity.cityOfResidence.getText().toString().trim();
                    if (FormValidators.isValidText(cityName)) {
                        activity.cityInputView.setErrorEnabled(false);
                        return;
                    }
                    // An invalid city is wiped from the input instead of kept, so the user must
                    // enter it again.
                    android.widget.EditText editText = activity.cityInputView.getEditText();
                    if (editText != null) {
                        editText.getText().clear();
                    }
                    // The error text, the c_2.a call and the analytics event all use the "city"
                    // entry's message. The analytics call takes its English form.
                    activity.cityInputView.setError(activity.offerDetails.apiDetails.fields.get("city").errormessage.toString());
                    activity.cityInputView.setErrorEnabled(true);
                    activity.cityInputView.setErrorTextColor(ContextCompat.getColorStateList(activity, 2131100714));

                    c_2.a(activity, activity.offerDetails.apiDetails.fields.get("city").errormessage.toString());
                    AnalyticsTracker.trackFormError("city-form-error", activity.offerDetails.apiDetails.fields.get("city").errormessage.english(), activity.profileOptions);
                    return;
                }
                return;
        }
    }
}
