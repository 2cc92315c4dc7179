/*
 * Drives a password reset through one submit button whose action depends on step. Step 0 posts the
 * mobile to forgotPassword, step 1 posts the mobile and OTP to verifyOtp, and step 2 posts the
 * mobile, OTP and new password to updatePassword. Each request body is rebuilt from the current
 * inputs, so the mobile and OTP typed earlier must still be in their fields. A successful reply to
 * onOtpLoaded moves step on by one and redraws; a failed one keeps the step. The countdown timer
 * belongs to this activity and is cancelled on every redraw and on destroy.
 */
package apps.janshakti.allactivities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.actions.OtpCountdownTimer;
import app.callbacks.ForgotPasswordResetView;
import app.callbacks.ForgotPasswordView;
import app.callbacks.OtpCallback;
import app.network.api.ApiClient;
import app.network.api.ForgotPasswordOtpCallback;
import app.network.api.ForgotPasswordResetCallback;
import app.network.api.VerifyOtpCallback;
import apps.janshakti.R;
import apps.janshakti.model.OtpResponse;

import com.google.gson.JsonObject;

/**
 * Three steps: 0 the mobile number (an OTP is sent), 1 the OTP (with a resend countdown), 2 the
 * new password, which ends the screen.
 */
public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView, ForgotPasswordResetView, OtpCallback {
    public Binding binding;
    /**
     * Only one countdown runs at a time, because showStep cancels the previous one before starting
     * another.
     */
    public CountDownTimer countDownTimer;
    /**
     * Starts at 0, so the screen opens on the mobile step.
     */
    public int step;

    /**
     * The screen's views.
     */
    public static final class Binding {
        public final View mobileLayout;
        public final View otpLayout;
        public final View passwordLayout;
        public final EditText mobileInput;
        public final EditText otpInput;
        public final EditText passwordInput;
        public final View timerLayout;
        public final TextView timerText;
        public final TextView resendOtpText;
        public final Button submitButton;

        public Binding(ForgotPasswordActivity activity) {
            mobileLayout = activity.findViewById(R.id.forgot_mobile_layout);
            otpLayout = activity.findViewById(R.id.forgot_otp_group);
            passwordLayout = activity.findViewById(R.id.forgot_password_layout);
            mobileInput = activity.findViewById(R.id.forgot_mobile_et);
            otpInput = activity.findViewById(R.id.forgot_otp_et);
            passwordInput = activity.findViewById(R.id.forgot_password_et);
            timerLayout = activity.findViewById(R.id.forgot_timer_layout);
            timerText = activity.findViewById(R.id.forgot_timer_tv);
            resendOtpText = activity.findViewById(R.id.forgot_resend_otp_tv);
            submitButton = activity.findViewById(R.id.forgot_submit_btn);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        binding = new Binding(this);
        binding.submitButton.setOnClickListener(v -> submit());
        // Resend goes back to step 0 and submits again, which re-sends the mobile that is still in
        // its field.
        binding.resendOtpText.setOnClickListener(v -> {
            step = 0;
            showStep();
            submit();
        });
        showStep();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that it does not keep ticking on a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the current step's views; entering the OTP step starts the resend countdown.
     */
    public void showStep() {
        binding.mobileLayout.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        binding.otpLayout.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        binding.passwordLayout.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        // Any step other than 0 or 1 labels the button for updating the password.
        binding.submitButton.setText(step == 0 ? R.string.account_send_otp
                : step == 1 ? R.string.account_verify_otp : R.string.account_update_password);
        // Cancelled on every redraw, so leaving the OTP step, for example through resend back to
        // step 0, stops the running countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (step == 1) {
            binding.timerLayout.setVisibility(View.VISIBLE);
            binding.resendOtpText.setVisibility(View.GONE);
            // The timer layout is shown and resend is hidden while the countdown started here
            // runs.
            countDownTimer = new OtpCountdownTimer(this, 60000, 1000, new StringBuilder()).start();
        }
    }

    public void submit() {
        String mobile = binding.mobileInput.getText().toString().trim();
        String otp = binding.otpInput.getText().toString().trim();
        // The password is not trimmed and only an empty field is rejected, so "  " passes and
        // spaces stay part of the password.
        String password = binding.passwordInput.getText().toString();
        JsonObject body = new JsonObject();
        // Every step sends the mobile, so its field must still hold the number entered at step 0.
        body.addProperty("mobile", mobile);
        if (step == 0) {
            if (mobile.isEmpty()) {
                showMessage(getString(R.string.account_enter_mobile));
                return;
            }
            showProgress(getString(R.string.please_wait));
            ApiClient.getInstance().apiService.forgotPassword(body).enqueue(new ForgotPasswordOtpCallback(webApiCalls, this));
        } else if (step == 1) {
            if (otp.isEmpty()) {
                showMessage(getString(R.string.account_enter_otp));
                return;
            }
            body.addProperty("otp", otp);
            showProgress(getString(R.string.please_wait));
            ApiClient.getInstance().apiService.verifyOtp(body).enqueue(new VerifyOtpCallback(webApiCalls, this));
        } else {
            if (password.isEmpty()) {
                showMessage(getString(R.string.account_enter_new_password));
                return;
            }
            // Step 2 sends again the OTP verified in step 1, read once more from its field.
            body.addProperty("otp", otp);
            body.addProperty("password", password);
            showProgress(getString(R.string.please_wait));
            ApiClient.getInstance().apiService.updatePassword(body).enqueue(new ForgotPasswordResetCallback(webApiCalls, this));
        }
    }

    @Override
    public void onOtpLoaded(OtpResponse response) {
        hideProgress();
        // On success step moves from 0 to 1 or from 1 to 2; on failure it stays where it is and
        // the server's message is shown.
        if (response.isStatus()) {
            step++;
            showStep();
        } else {
            showMessage(response.getMessage());
        }
    }
}
