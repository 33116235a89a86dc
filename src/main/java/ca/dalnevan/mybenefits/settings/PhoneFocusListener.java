/*
 * Checks the feedback screen's phone number when its field loses focus. If a non-empty number is
 * invalid, it shows a red translated error and logs an analytics event with the number. If the
 * number is valid, it clears the error.
 */
package ca.dalnevan.mybenefits.settings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.shared.FormValidators;
import util.StringUtils;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final GiveFeedbackActivity activity;

    public PhoneFocusListener(GiveFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Nothing happens while the field gains focus, or when it is empty after trimming, so any
        // earlier error stays shown.
        if (!hasFocus) {
            GiveFeedbackActivity activity = this.activity;
            String mdn = activity.phoneNumberInputView.getEditText().getText().toString().trim();
            if (StringUtils.isNotEmpty(mdn)) {
                if (!FormValidators.isValidPhoneNumber(mdn)) {
                    activity.phoneNumberInputView.setErrorEnabled(true);
                    activity.phoneNumberInputView.setErrorTextColor(ColorStateList.valueOf(Color.RED));
                    activity.phoneNumberInputView.setError(activity.textFormatter.getTranslation("onboard_wifi_error_phone"));
                    Bundle bundle = new Bundle();
                    bundle.putString("error", "give_feedback_mdn_validation");
                    // Logs activity.phoneNumber, the stripped number that FeedbackTextWatcher
                    // stores, not the trimmed text checked here.
                    bundle.putString("invalid_mdn", activity.phoneNumber);
                    activity.firebaseAnalytics.logEvent("give_feedback_mdn_validation_error", bundle);
                    return;
                }
                activity.phoneNumberInputView.setErrorEnabled(false);
            }
        }
    }
}
