/*
 * Drives the resend-OTP countdown on ForgotPasswordActivity. Each tick writes the remaining whole
 * seconds into the timer text, and finishing swaps the timer for the resend link.
 */
package app.actions;

import android.os.CountDownTimer;
import android.view.View;

import apps.janshakti.allactivities.ForgotPasswordActivity;

public class OtpCountdownTimer extends CountDownTimer {

    public final ForgotPasswordActivity activity;
    public final StringBuilder builder;

    public OtpCountdownTimer(ForgotPasswordActivity activity, long l2, long l3, StringBuilder builder) {
        // l2 is the total duration and l3 the tick interval, both in milliseconds, as
        // CountDownTimer takes them.
        super(l2, l3);
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onFinish() {
        activity.binding.timerLayout.setVisibility(View.GONE);
        activity.binding.resendOtpText.setVisibility(View.VISIBLE);
        CountDownTimer countDownTimer = activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onTick(long timeLeftInMillis) {
        builder.setLength(0);
        // Integer division drops the fraction, so 59999 ms left shows as 59s.
        builder.append(timeLeftInMillis / 1000).append("s");
        activity.binding.timerText.setText(builder.toString());
    }
}
