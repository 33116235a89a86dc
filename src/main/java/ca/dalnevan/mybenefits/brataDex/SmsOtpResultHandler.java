package ca.dalnevan.mybenefits.brataDex;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import refs.ActivityRef;

/**
 * Result of the SMS user-consent screen: the six-digit code of an allowed message goes into the
 * code field and is checked at once.
 */
public final class SmsOtpResultHandler implements ActivityResultCallback<ActivityResult> {
    public final ActivityRef activityRef;

    public SmsOtpResultHandler(ActivityRef activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A declined consent or an empty result leaves the code field as it is.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
        String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
        if (message == null) return;
        // Only the first run of six digits is taken; a longer run of digits yields its first six,
        // e.g. "1234567" gives "123456".
        Matcher matcher = Pattern.compile("\\d{6}").matcher(message);
        if (!matcher.find()) return;
        BrataDexActivity activity = (BrataDexActivity) this.activityRef.activity;
        activity.otpInputView.getEditText().setText(matcher.group());
        // The code is submitted straight away, without waiting for the user.
        activity.onSubmit();
    }
}
