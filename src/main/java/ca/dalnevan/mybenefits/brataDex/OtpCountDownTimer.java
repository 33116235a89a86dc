package ca.dalnevan.mybenefits.brataDex;

import android.graphics.Color;
import android.os.CountDownTimer;

/**
 * Counts down the wait before another one-time code may be requested. While it runs,
 * resendDelaySeconds holds the seconds left (under 30, which makes startResendTimer refuse a
 * resend); at the end it is 30 again and the resend link gets its colour back.
 */
public final class OtpCountDownTimer extends CountDownTimer {
    public final BrataDexActivity activity;

    public OtpCountDownTimer(BrataDexActivity activity) {
        // 30 seconds in all, one tick per second; onFinish sets the same 30 back.
        super(30000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Whole seconds left, rounded down: 29500 ms gives 29.
        this.activity.resendDelaySeconds = (int) (millisUntilFinished / 1000L);
    }

    @Override
    public final void onFinish() {
        this.activity.resendDelaySeconds = 30;
        this.activity.resendOTPTextView.setTextColor(Color.WHITE);
    }
}
